/*
 * Options screen with three 200x20 buttons in a centred column: the look-at HUD toggle at the
 * centre, the stats HUD toggle 25 below and Back 50 below. Each toggle flips a shared flag on
 * BlockBuddyClient, relabels its own button from the new value and saves at once through
 * BlockBuddyClient.saveSettings. Back saves again and then passes null to method_1507 to close.
 * The HUD overlays read the same flags when they render.
 */
package com.ixralix.blockbuddy;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class OptionsScreen extends class_437 {
    /**
     * Kept as fields so the click handlers can relabel their own button after a toggle.
     */
    private class_4185 backButton;
    private class_4185 toggleLookAtHudButton;
    private class_4185 toggleStatsHudButton;


    /**
     * Protected, so the screen is created from within the package, as ModMenuIntegration does.
     */
    protected OptionsScreen() {
        super(class_2561.method_43470("Options Screen"));
    }

    @Override
    protected void method_25426() {
        // 按钮的宽高
        int buttonWidth = 200;
        int buttonHeight = 20;

        // 按钮水平居中，上下间隔放置
        int centerX = field_22789 / 2 - buttonWidth / 2;
        // For example, field_22789 of 640 and field_22790 of 480 give a top-left corner of 220,
        // 230 for the middle button.
        int centerY = field_22790 / 2 - buttonHeight / 2;

        // 添加返回按钮
        backButton = class_4185.method_46430(class_2561.method_43470("Back"), (button) -> {
                    // Saving runs before the screen is closed.
                    saveAndClose();
                    this.field_22787.method_1507(null); // 关闭界面
                })
                .method_46434(centerX, centerY + 50, buttonWidth, buttonHeight)  // 设置位置和大小
                .method_46436(class_7919.method_47407(class_2561.method_43470("Close this screen"))) // 添加工具提示
                .method_46431(); // 创建按钮实例
        // 将按钮添加到屏幕
        this.method_37063(backButton);

        // 添加切换 Look-At HUD 按钮
        toggleLookAtHudButton = class_4185.method_46430(getToggleLookAtHudButtonText(), (button) -> {
                    // 切换 Look-At HUD 的可见性
                    BlockBuddyClient.config.isLookAtHudVisible = !BlockBuddyClient.config.isLookAtHudVisible;
                    // 更新按钮文本
                    toggleLookAtHudButton.method_25355(getToggleLookAtHudButtonText());
                    // The shared config flag flipped here is read by the HUD every frame, so the
                    // change shows at once and is persisted right away.
                    saveOptions();  // 保存配置
                    System.out.println("Toggle Look At HUD: " + (BlockBuddyClient.config.isLookAtHudVisible ? "ON" : "OFF"));
                })
                .method_46434(centerX, centerY, buttonWidth, buttonHeight)
                .method_46436(class_7919.method_47407(class_2561.method_43470("Toggle Look At HUD"))) // 添加工具提示
                .method_46431();
        // Registering here makes the button drawn and clickable; the field is assigned before
        // this, so its handler never sees it null.
        this.method_37063(toggleLookAtHudButton);

        // 添加切换 Stats HUD 按钮
        toggleStatsHudButton = class_4185.method_46430(getToggleStatsHudButtonText(), (button) -> {
                    // 切换 Stats HUD 的可见性
                    BlockBuddyClient.isStatsHudVisible = !BlockBuddyClient.isStatsHudVisible;
                    // 更新按钮文本
                    toggleStatsHudButton.method_25355(getToggleStatsHudButtonText());
                    saveOptions();  // 保存配置
                    System.out.println("Toggle Stats HUD: " + (BlockBuddyClient.isStatsHudVisible ? "ON" : "OFF"));
                })
                .method_46434(centerX, centerY + 25, buttonWidth, buttonHeight)
                .method_46436(class_7919.method_47407(class_2561.method_43470("Toggle Stats HUD"))) // 添加工具提示
                .method_46431();
        this.method_37063(toggleStatsHudButton);
    }

    /**
     * Only saves and logs; the Back handler does the closing itself.
     */
    private void saveAndClose() {

        saveOptions(); // 保存配置
        System.out.println("Save and close");
    }

    private void saveOptions() {
        // 保存配置
        BlockBuddyClient.saveSettings();
    }

    // 生成按钮的文本
    private class_2561 getToggleLookAtHudButtonText() {
        // Reads the flag at call time, so when called right after the flip it shows the new state.
        return BlockBuddyClient.config.isLookAtHudVisible
                ? class_2561.method_30163("Look At HUD: ON")
                : class_2561.method_30163("Look At HUD: OFF");
    }

    private class_2561 getToggleStatsHudButtonText() {
        return BlockBuddyClient.isStatsHudVisible
                ? class_2561.method_30163("Stats HUD: ON")
                : class_2561.method_30163("Stats HUD: OFF");
    }

}
