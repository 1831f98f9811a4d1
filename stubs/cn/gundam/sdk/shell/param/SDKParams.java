package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/**
 * Stand-in for the channel's game SDK, which no registry serves: named parameters handed to the SDK.
 */
public class SDKParams extends HashMap<String, Object> {
}
