package com.dravanex.scale.adapter;

/**
 * Holds the level adapter an app may register; null means the default one is used.
 */
public class LevelAdapterManager {

    private FatAndBmiLevelAdapter levelAdapter;

    private static class InstanceHolder {
        private static LevelAdapterManager instance = new LevelAdapterManager();
    }

    private LevelAdapterManager() {
    }

    public static LevelAdapterManager getInstance() {
        return InstanceHolder.instance;
    }

    public FatAndBmiLevelAdapter getLevelAdapter() {
        return levelAdapter;
    }

    public void setLevelAdapter(FatAndBmiLevelAdapter levelAdapter) {
        this.levelAdapter = levelAdapter;
    }
}
