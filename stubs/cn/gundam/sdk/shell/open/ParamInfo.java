package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the channel's game SDK, which no registry serves: the game's parameters for initialisation.
 */
public class ParamInfo {
    private int gameId;
    private UCOrientation orientation;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }
}
