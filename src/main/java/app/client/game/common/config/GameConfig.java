/*
 * Keeps the selected game type in one static field that starts at LOTTERY. The companion's getter
 * and setter read and replace it for all callers.
 */
package app.client.game.common.config;

/**
 * The game mode the coin rules apply to.
 */
public final class GameConfig {
    public static final Companion Companion = new Companion();

    private static GameType gameType = GameType.LOTTERY;

    public static final class Companion {
        public final GameType getGameType() {
            return gameType;
        }

        public final void setGameType(GameType type) {
            gameType = type;
        }
    }
}
