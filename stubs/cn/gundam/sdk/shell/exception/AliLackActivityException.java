package cn.gundam.sdk.shell.exception;

/**
 * Stand-in for the channel's game SDK, which no registry serves: thrown when the SDK is given no activity.
 */
public class AliLackActivityException extends Exception {
}
