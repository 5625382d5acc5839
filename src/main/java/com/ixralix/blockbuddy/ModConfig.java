package com.ixralix.blockbuddy;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Этот класс служит для хранения всех настроек мода в одном месте.
 * Он не содержит логики, только поля.
 */
@Environment(EnvType.CLIENT)
public class ModConfig {
    // Значения по умолчанию
    public boolean isLookAtHudVisible = true;
    public boolean isProgressBarVisible = true;
    public boolean isBreakingPercentVisible = true;
    public boolean isTimeLeftVisible = true;
    public boolean isOtherInfoVisible = true;
    /**
     * drawText divides coordinates by this, so it must stay above zero; the scale command accepts
     * 0.1 to 2.0.
     */
    public float textScale = 0.6f;
}
