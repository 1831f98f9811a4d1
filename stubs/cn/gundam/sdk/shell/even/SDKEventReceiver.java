package cn.gundam.sdk.shell.even;

/**
 * Stand-in for the channel's game SDK, which no registry serves: a receiver whose methods marked with {@link Subscribe} get the SDK's events.
 */
public class SDKEventReceiver {
}
