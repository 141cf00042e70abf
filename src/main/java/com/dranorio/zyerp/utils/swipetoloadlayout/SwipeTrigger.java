package com.dranorio.zyerp.utils.swipetoloadlayout;

/**
 * Hooks for each swipe stage: prepare, move, release, complete and reset.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
