/*
 * Draws six right-aligned lines of mining statistics a little below the vertical middle of the
 * window, at 0.8 scale, while BlockBuddyClient.isStatsHudVisible is set. The counts and rates are
 * read from static fields on BlockBuddyClient each frame and only formatted here. Broken figures
 * fill the top three rows, and placed figures fill three rows after a one-row gap. drawText
 * brackets the work with a matrix push and pop and flushes the buffered text before popping.
 */
package com.ixralix.blockbuddy;

import java.text.DecimalFormat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class BlockStatsHudOverlay {
	private final class_310 client;

	public BlockStatsHudOverlay(class_310 client) {
		this.client = client;
	}

	public void render(class_4587 matrices) {
		// This flag is a static on BlockBuddyClient itself, not part of its config object like the
		// look-at flag.
		if (BlockBuddyClient.isStatsHudVisible) {
			drawText(matrices);
		}
	}

	private void drawText(class_4587 matrices) {
		class_327 textRenderer = client.field_1772;
		class_4597.class_4598 vertexConsumers = client.method_22940().method_23000();

		// 获取屏幕尺寸
		int screenWidth = client.method_22683().method_4486();
		int screenHeight = client.method_22683().method_4502();
		int padding = 10;
		int rightX = screenWidth - padding;
		// For example, height 480 gives 240 + 480/7 = 240 + 68 = 308, with integer division
		// dropping the remainder.
		int centerY = screenHeight / 2 + screenHeight/7;

		// 配置缩放大小 (原始值的 80%)
		float scale = 0.8f;

		// 开始缩放区域
		matrices.method_22903();
		// X and Y values below are in scaled space, e.g. width 640 gives a right edge of 640 / 0.8 - 8
		// = 792.
		matrices.method_22905(scale, scale, scale);

		// 获取基于矩阵栈的变换矩阵
		Matrix4f matrix4f = matrices.method_23760().method_23761();

		DecimalFormat decimalFormat = new DecimalFormat("#,###");
		// Groups every three digits, so 1234567 prints as 1,234,567 and 999 stays 999.
		decimalFormat.setGroupingSize(3);

		// 格式化数据
		String blocksBrokenText = "Blocks Broken: " + decimalFormat.format(BlockBuddyClient.blocksBroken);
		String blocksPlacedText = "Blocks Placed: " + decimalFormat.format(BlockBuddyClient.blocksPlaced);
		// Rates are shown to one decimal, e.g. 2.46 prints as 2.5/sec.
		String blocksBrokenPerSecondText = String.format("%.1f/sec", BlockBuddyClient.blocksBrokenPerSecond);
		String blocksPlacedPerSecondText = String.format("%.1f/sec", BlockBuddyClient.blocksPlacedPerSecond);
		String shulkerBoxesBrokenPerHourText = String.format("%.1f SB/h", BlockBuddyClient.shulkerBoxesBrokenPerHour);
		String shulkerBoxesPlacedPerHourText = String.format("%.1f SB/h", BlockBuddyClient.shulkerBoxesPlacedPerHour);

		// 行间距
		int lineSpacing = 12; // 每行文字的间距

		// 起始行位置
		int adjustedStartY = (int) (centerY / scale) - (int) ((5.5 + lineSpacing) * scale);

		// 缩放后的右对齐坐标
		int scaledRightX = (int) (screenWidth / scale - padding * scale); // 令缩放后文本右对齐

		// 垂直对齐位置
		int lineY1 = adjustedStartY + 0 * lineSpacing;
		// With centerY 308, adjustedStartY is (int) 385.0 - (int) 14.0 = 371, so the broken rows
		// fall at 371, 383 and 395.
		int lineY2 = adjustedStartY + 1 * lineSpacing;
		int lineY3 = adjustedStartY + 2 * lineSpacing;

		// Offset 3 is skipped, leaving a blank row before the placed group at 419, 431 and 443 in
		// the same example.
		int lineY4 = adjustedStartY + 4 * lineSpacing;
		int lineY5 = adjustedStartY + 5 * lineSpacing;
		int lineY6 = adjustedStartY + 6 * lineSpacing;

		// 渲染文本
		textRenderer.method_27521(blocksBrokenText,
				scaledRightX - textRenderer.method_1727(blocksBrokenText), lineY1,
				0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		// The calls run in a different order from the rows, but each line's y comes from its own
		// lineY, so only that mapping decides placement. Each x is scaledRightX minus the text
		// width, which right-aligns every line.
		textRenderer.method_27521(blocksPlacedText,
				scaledRightX - textRenderer.method_1727(blocksPlacedText), lineY4,
				0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		textRenderer.method_27521(blocksBrokenPerSecondText,
				scaledRightX - textRenderer.method_1727(blocksBrokenPerSecondText), lineY2,
				0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		textRenderer.method_27521(blocksPlacedPerSecondText,
				scaledRightX - textRenderer.method_1727(blocksPlacedPerSecondText), lineY5,
				0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		textRenderer.method_27521(shulkerBoxesBrokenPerHourText,
				scaledRightX - textRenderer.method_1727(shulkerBoxesBrokenPerHourText), lineY3,
				0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		textRenderer.method_27521(shulkerBoxesPlacedPerHourText,
				scaledRightX - textRenderer.method_1727(shulkerBoxesPlacedPerHourText), lineY6,
				0xFFFFFF, true, matrix4f, vertexConsumers,
				class_327.class_6415.field_33993, 0, 0xF000F0);

		// 完成绘制
		vertexConsumers.method_22993();

		// 恢复矩阵
		matrices.method_22909();
	}

}
