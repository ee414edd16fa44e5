/*
 * A ToggleState variant whose isEnabled always reports false.
 */
package app.battery.state;

import com.qq.pn.xz.ToggleState;

public class DisabledState extends ToggleState {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
