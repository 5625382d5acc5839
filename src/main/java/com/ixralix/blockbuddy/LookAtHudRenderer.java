/*
 * Draws a block of text below the crosshair about whatever the client's field_1765 hit result
 * points at, plus a thin bar while a block is being broken. For a block it shows the name, an
 * estimated breaking percentage and seconds left, a Power line and some state properties; for an
 * entity it shows the name and, for class_1309 instances, health. Each kind of line is gated by a
 * ModConfig flag that is read on every frame, so command changes apply at once. The breaking
 * estimate keeps state across frames in four fields: getBlockBreakingProgress updates them, while
 * getEstimatedBreakingTime and renderProgressBar only read them, so it must run first each frame.
 */
package com.ixralix.blockbuddy;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public class LookAtHudRenderer {
    private final class_310 client;
    private final ModConfig config;

    private final int TEXT_COLOR = 0xFFFFFFFF;

    /**
     * Smoothed breaking percentage, kept between 0 and 100; 0 means no breaking is shown.
     */
    private float fakeProgress = 0f;
    /**
     * Last raw stage seen; -1 means none yet, so the first change records a time but no step
     * duration.
     */
    private int lastProgress = -1;
    /**
     * nanoTime of the last raw stage change.
     */
    private long lastUpdateTime = 0;
    /**
     * Milliseconds the last full stage took. It stays 0 until two stage changes have been seen,
     * and until then interpolation and the time-left line are off.
     */
    private float progressStepDuration = 0f;

    public LookAtHudRenderer(class_310 client, ModConfig config) {
        this.client = client;
        this.config = config;
    }

    public void render(class_332 drawContext) {
        if (!config.isLookAtHudVisible) {
            return;
        }

        class_239 hitResult = client.field_1765;
        // Nothing is drawn when there is no hit result or the field_1687 world is null.
        if (hitResult == null || client.field_1687 == null) {
            return;
        }

        // renderBlockInfo runs before renderProgressBar because it updates fakeProgress, which the
        // bar reads.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            renderBlockInfo(drawContext, (class_3965) hitResult);

            if (config.isProgressBarVisible) {
                renderProgressBar(drawContext);
            }
        } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
            // Entity targets leave the breaking fields untouched; they are reset only when
            // getBlockBreakingProgress next runs while a block is targeted.
            renderEntityInfo(drawContext, (class_3966) hitResult);
        }
    }

    private void renderBlockInfo(class_332 drawContext, class_3965 blockHitResult) {
        class_2338 pos = blockHitResult.method_17777();
        class_1922 world = client.field_1687;
        class_2680 state = world.method_8320(pos);

        List<String> linesToRender = new ArrayList<>();

        linesToRender.add(state.method_26204().method_9518().getString());
        // The empty line leaves a gap under the name.
        linesToRender.add("");

        // Must run before getEstimatedBreakingTime, which reads the fields this call updates.
        String blockBreakingInfo = getBlockBreakingProgress();
        String timeLeftInfo = getEstimatedBreakingTime();

        // Both lines are skipped while fakeProgress is 0, even when their flags are on.
        if (fakeProgress > 0) {
            if (config.isBreakingPercentVisible && !blockBreakingInfo.isEmpty()) {
                linesToRender.add(blockBreakingInfo);
            }
            if (config.isTimeLeftVisible && !timeLeftInfo.isEmpty()) {
                linesToRender.add(timeLeftInfo);
            }
        }

        if (config.isOtherInfoVisible) {
            int maxPower = 0;
            // Keeps the highest value method_49808 returns over every class_2350 value; the line
            // is added only when that value is above 0.
            for (class_2350 direction : class_2350.values()) {
                maxPower = Math.max(maxPower, client.field_1687.method_49808(pos, direction));
            }
            if (maxPower > 0) {
                linesToRender.add(String.format("Power: %d", maxPower));
            }

            String otherBlockInfo = getBlockSpecificInfo(state);
            if (otherBlockInfo != null) {
                linesToRender.add(otherBlockInfo);
            }

            String facingInfo = getFacingDirection(state);
            if (facingInfo != null) {
                linesToRender.add(facingInfo);
            }
        }

        drawText(drawContext, linesToRender);
    }

    private void renderEntityInfo(class_332 drawContext, class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        List<String> linesToRender = new ArrayList<>();

        linesToRender.add(entity.method_5477().getString());
        linesToRender.add("");

        // Health is shown only for class_1309 instances; other entities get just their name and
        // the gap line.
        if (config.isOtherInfoVisible && entity instanceof class_1309 livingEntity) {
            float health = livingEntity.method_6032();
            float maxHealth = livingEntity.method_6063();
            linesToRender.add(String.format("Health: %.1f/%.1f", health, maxHealth));
        }

        drawText(drawContext, linesToRender);
    }

    private void renderProgressBar(class_332 drawContext) {
        // Hidden before any progress and once the estimate reaches the 100 cap.
        if (fakeProgress <= 0f || fakeProgress >= 100f) return;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        int barWidth = 180;
        int barHeight = 1;

        // Centred horizontally and placed 52 pixels above the bottom edge; on a 480-wide screen x
        // is 240 - 90 = 150.
        int x = screenWidth / 2 - barWidth / 2;
        int y = screenHeight - 52;

        drawContext.method_25294(x, y, x + barWidth, y + barHeight, 0x80000000);

        // Example: at 35 percent the filled part is (int)(180 * 0.35) = 63 pixels.
        int progressWidth = (int)(barWidth * (fakeProgress / 100f));
        drawContext.method_25294(x, y, x + progressWidth, y + barHeight, 0xFF00FF00);
    }

    private void drawText(class_332 drawContext, List<String> lines) {
        Matrix3x2fStack matrices = drawContext.method_51448();
        class_327 textRenderer = client.field_1772;
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        int baseX = screenWidth / 2;
        // Anchor is the screen centre, 40 pixels below the middle.
        int baseY = screenHeight / 2 + 40;
        float scale = config.textScale;

        matrices.pushMatrix();
        matrices.scale(scale, scale);

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // Positions are divided by scale because the matrix multiplies them back: on a
            // 400-wide screen with scale 0.5, baseX 200 becomes 400 in scaled units and lands at
            // 200. The text width is already in scaled units, so subtracting half of it centres
            // the line.
            int x = (int)((baseX / scale) - (textRenderer.method_1727(line) / 2));
            // Each line moves down by field_2000 plus 1, in scaled units.
            int y = (int)((baseY / scale) + i * (textRenderer.field_2000 + 1));
            drawContext.method_51439(textRenderer, class_2561.method_30163(line), x, y, TEXT_COLOR, false);
        }

        // Popping restores the matrix, so the scale doesn't reach anything drawn after this.
        matrices.popMatrix();
    }

    private String getBlockBreakingProgress() {
        // When breaking isn't active, all four fields are reset so the next break starts fresh.
        if (client.field_1761 != null && client.field_1761.method_2923()) {
            int realProgress = client.field_1761.method_51888();

            // The timing fields change only when the raw stage changes, not on every frame.
            if (realProgress != lastProgress) {
                if (lastProgress != -1) {
                    long currentTime = System.nanoTime();
                    progressStepDuration = (currentTime - lastUpdateTime) / 1_000_000f;
                }
                lastProgress = realProgress;
                lastUpdateTime = System.nanoTime();

                // Each raw stage is worth 10 percent, so stage 3 snaps to 30.
                fakeProgress = realProgress * 10f;
            }

            // Interpolate between the coarse progress steps using the duration of the last step
            if (progressStepDuration > 0) {
                float elapsedTime = (System.nanoTime() - lastUpdateTime) / 1_000_000f;
                // Example: if the last step took 200 ms and 100 ms have passed since stage 3
                // began, 30 + (100 / 200) * 10 = 35 percent. Past one step the value keeps rising
                // until the cap below.
                float interpolatedProgress = (elapsedTime / progressStepDuration) * 10f;
                fakeProgress = realProgress * 10f + interpolatedProgress;
            }

            if (fakeProgress >= 100) {
                fakeProgress = 100f;
            }

            // Stage 0 before any step duration is known gives 0, and then no line is shown.
            if (fakeProgress <= 0) {
                return "";
            }

            return String.format("Breaking: %.1f%%", fakeProgress);
        } else {
            fakeProgress = 0f;
            lastProgress = -1;
            lastUpdateTime = 0;
            progressStepDuration = 0f;
            return "";
        }
    }

    private String getEstimatedBreakingTime() {
        // Needs both a shown percentage and a measured step duration.
        if (fakeProgress <= 0 || progressStepDuration <= 0) {
            return "";
        }

        float remainingPercentage = 100f - fakeProgress;
        // Remaining tenths times the last step in seconds; at 35 percent with a 200 ms step that
        // is 6.5 * 0.2 = 1.3 s.
        float estimatedTime = (remainingPercentage / 10f) * (progressStepDuration / 1000f);

        return String.format("Seconds left: %.1fs", estimatedTime);
    }

    private String getFacingDirection(class_2680 state) {
        // field_12525 is checked before field_12481, so a state that has both shows the first.
        if (state.method_28498(class_2741.field_12525)) {
            return "Facing: " + state.method_11654(class_2741.field_12525).method_15434();
        } else if (state.method_28498(class_2741.field_12481)) {
            return "Facing: " + state.method_11654(class_2741.field_12481).method_15434();
        }
        return null;
    }

    private String getBlockSpecificInfo(class_2680 state) {
        // Each branch needs both the block match and method_28498 on the property before the value
        // is read with method_11654; a state matching neither gets no line.
        if (state.method_27852(class_2246.field_10312) && state.method_28498(class_2741.field_12502)) {
            return "Locked: " + (state.method_11654(class_2741.field_12502) ? "True" : "False");
        } else if (state.method_27852(class_2246.field_10377) && state.method_28498(class_2741.field_12534)) {
            return "Mode: " + state.method_11654(class_2741.field_12534).method_15434();
        }
        return null;
    }
}
