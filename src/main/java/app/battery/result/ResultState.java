/*
 * A result state with a single value, ERROR.
 */
package app.battery.result;

public enum ResultState {
    ERROR
}
