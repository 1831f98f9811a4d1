package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the channel's game SDK, which no registry serves: the game's screen orientation.
 */
public enum UCOrientation {
    LANDSCAPE
}
