/*
 * The game modes GameConfig can select; LOTTERY is its starting value.
 */
package app.client.game.common.config;

public enum GameType {
    CORNUCOPIA,
    LOTTERY,
    SCRATCH,
    MINE,
    PHRASE,
    CUSTOM
}
