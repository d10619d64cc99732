/*
 * Outcomes of swipe detection, with NOT_DETECTED when no direction was recognised.
 */
package ui.swipe;

public enum SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT;
}
