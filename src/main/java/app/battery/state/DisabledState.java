package app.battery.state;

import com.qq.pn.xz.IEfYt;

public class DisabledState extends IEfYt {
    @Override
    public boolean o0OOoO0o() {
        return false;
    }
}
