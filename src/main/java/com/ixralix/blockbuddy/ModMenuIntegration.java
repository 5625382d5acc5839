package com.ixralix.blockbuddy;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu hook. The parent screen is dropped, so Back closes all screens instead of returning to
 * Mod Menu.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Return a factory that creates the options screen
        return parent -> new OptionsScreen();
    }
}
