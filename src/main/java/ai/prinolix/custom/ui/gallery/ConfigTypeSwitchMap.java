package ai.prinolix.custom.ui.gallery;

import ai.prinolix.custom.config.ConfigType;

public abstract class ConfigTypeSwitchMap {

    // Maps ConfigType ordinals to the case labels of a switch over ConfigType.
    public static final int[] $SwitchMap$ai$vyro$custom$config$ConfigType;

    static {
        int[] ordinals = new int[ConfigType.values().length];
        try {
            ordinals[ConfigType.Gallery.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ai$vyro$custom$config$ConfigType = ordinals;
    }
}
