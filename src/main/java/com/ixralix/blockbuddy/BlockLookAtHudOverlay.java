/*
 * Shows what the client's current hit result points at, as a centred text block 40 pixels below
 * the middle of the window. render picks the block or entity case and gathers up to four strings.
 * drawText then draws them at 0.8 scale, one centred row each, flushes the buffered text and
 * restores the stack. Nothing is drawn while BlockBuddyClient.config.isLookAtHudVisible is false.
 */
package com.ixralix.blockbuddy;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class BlockLookAtHudOverlay {
	private final class_310 client;

	public BlockLookAtHudOverlay(class_310 client) {
		this.client = client;
	}

	/**
	 * 渲染逻辑，通过传入 matrices 渲染到对应的 MatrixStack
	 * @param matrices 矩阵栈
	 */
	public void render(class_4587 matrices) {
		if (BlockBuddyClient.config.isLookAtHudVisible) {
			class_239 hitResult = client.field_1765;
			// Only block and entity hits draw anything; any other hit type leaves the overlay
			// empty.
			if (hitResult.method_17783() == class_239.class_240.field_1332) {
				class_3965 blockHitResult = (class_3965) hitResult;
				class_2338 blockPos = blockHitResult.method_17777();
				class_1922 world = client.field_1687;
				class_2680 blockState = world.method_8320(blockPos);
				class_2561 blockName = blockState.method_26204().method_9518();

				// This comes back as an empty string, not null, when nothing is being broken, so
				// that row is drawn blank; rows sit at fixed offsets, so later rows do not move
				// either way.
				String damagePercentage = getBlockBreakingProgress(blockPos);

				// Check for redstone power level
				int power = 0;
				if (client.field_1687 != null) {
					for (class_2350 direction : class_2350.values()) {
						// Keeps the strongest value over every class_2350 direction, e.g. 0, 0, 7,
						// 0, 3, 0 gives 7; a result of 0 omits the row.
						power = Math.max(power, client.field_1687.method_49808(blockPos, direction));
					}
				}
				String redstonePowerInfo = power > 0 ? String.format("Power: %d", power) : null;
				String facingDirection = null;
				// field_12525 is checked before field_12481, so a state carrying both shows only
				// the first.
				if (blockState.method_28498(class_2741.field_12525)) {
					facingDirection = "Facing: " + blockState.method_11654(class_2741.field_12525).method_15434();
				} else if (blockState.method_28498(class_2741.field_12481)) {
					facingDirection = "Facing: " + blockState.method_11654(class_2741.field_12481).method_15434();
				}
				// Argument order fixes the rows: progress goes second, power third and facing
				// fourth.
				drawText(matrices, blockName.getString(), damagePercentage, redstonePowerInfo, facingDirection);
			} else if (hitResult.method_17783() == class_239.class_240.field_1331) {
				class_3966 entityHitResult = (class_3966) hitResult;
				class_1297 entity = entityHitResult.method_17782();
				class_2561 entityName = entity.method_5477();
				String entityHealth = null;
				if (entity instanceof class_1309 livingEntity) {
					float health = livingEntity.method_6032();
					float maxHealth = livingEntity.method_6063();
					// For example, health 17.5 of 20 prints as "Health: 17.5/20.0"; a target that
					// is not a class_1309 keeps null and gets only the name row.
					entityHealth = String.format("Health: %.1f/%.1f", health, maxHealth);
				}

				drawText(matrices, entityName.getString(), entityHealth, null, null);
			}
		}
	}

	private void drawText(class_4587 matrices, String name, String additionalInfo1, String additionalInfo2, String additionalInfo3) {
		class_327 textRenderer = client.field_1772;
		class_4597.class_4598 vertexConsumers = client.method_22940().method_23000();

		// 获取屏幕中心坐标
		int screenWidth = client.method_22683().method_4486();
		int screenHeight = client.method_22683().method_4502();
		int centerX = screenWidth / 2;
		int centerY = screenHeight / 2;

		// Adjust text position to slightly lower on screen
		centerY += 40;

		// 配置缩放大小 (原始值的 80%)
		float scale = 0.8f;

		// Pushed here and popped after the flush at the end; without the pair the 0.8 scale would
		// stay on the caller's stack.
		matrices.method_22903();

		matrices.method_22905(scale, scale, scale);

		// 获取基于矩阵栈的变换矩阵
		Matrix4f matrix4f = matrices.method_23760().method_23761();

		// 计算视觉区域内的居中位置 (字体高度为 9)
		int textX = (int) (centerX / scale - textRenderer.method_1727(name) / 2);
		// Positions are divided by scale because the stack is scaled. For example, a 640x480
		// window gives a centre of 320, 280, which is 400, 350 in scaled space. A 60-wide name
		// then lands at textX 370 and at textY 350 - 9/2 = 346, with field_2000 at 9.
		int textY = (int) (centerY / scale - textRenderer.field_2000 / 2);

		// 渲染文本
		textRenderer.method_27521(name, textX, textY, 0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		// Render additional info if provided
		if (additionalInfo1 != null) {
			// Extra row n goes at textY + n * field_2000 + 1, e.g. 346 + 9 + 1 = 356 for the
			// first; each row is recentred on its own width.
			int infoY = textY + textRenderer.field_2000 + 1;

			textX = (int) (centerX / scale - textRenderer.method_1727(additionalInfo1) / 2);

			// 渲染文本
			textRenderer.method_27521(additionalInfo1, textX, infoY, 0xFFFFFF, true, matrix4f, vertexConsumers,
					class_327.class_6415.field_33993, 0, 0xF000F0);
		}

		if (additionalInfo2 != null) {
			int infoY = textY + textRenderer.field_2000 * 2 + 1;

			textX = (int) (centerX / scale - textRenderer.method_1727(additionalInfo2) / 2);

			// 渲染文本
			textRenderer.method_27521(additionalInfo2, textX, infoY, 0xFFFFFF, true, matrix4f, vertexConsumers,
					class_327.class_6415.field_33993, 0, 0xF000F0);
		}

		if (additionalInfo3 != null) {
			int infoY = textY + textRenderer.field_2000 * 3 + 1;

			textX = (int) (centerX / scale - textRenderer.method_1727(additionalInfo3) / 2);

			// 渲染文本
			textRenderer.method_27521(additionalInfo3, textX, infoY, 0xFFFFFF, true, matrix4f, vertexConsumers,
					class_327.class_6415.field_33993, 0, 0xF000F0);
		}

		// 完成绘制
		vertexConsumers.method_22993();

		// 恢复矩阵
		matrices.method_22909();
	}

	private String getBlockBreakingProgress(class_2338 blockPos) {
		// 检查当前是否在挖掘方块
		if (client.field_1761 != null && client.field_1761.method_2923()) {
			// 获取挖掘进度
			int progressStage = client.field_1761.method_51888();
			// Stages below 9 map to (stage + 1) * 10 percent, so 0 gives 10.0% and 4 gives 50.0%;
			// 9 and above print 100%.
			if (progressStage < 9) {
				return String.format("Breaking: %.1f%%", (progressStage + 1) * 10.0f);
			} else {
				// 挖掘完成
				return "Breaking: 100%";
			}
		}
		// Reached when field_1761 is null or method_2923 is false.
		return "";
	}
}
