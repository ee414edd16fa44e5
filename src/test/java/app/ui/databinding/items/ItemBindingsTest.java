package app.ui.databinding.items;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ui.main.R;

@RunWith(RobolectricTestRunner.class)
public class ItemBindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void itemLayoutsInflateIntoTheirBindingsWithEveryViewBound() {
        BaseItemBinding menu = BaseItemBinding.inflate(inflater, null, false);
        assertSame(menu.getRoot(), menu.constraintLayout);
        assertSame(menu.getRoot().findViewById(R.id.item_iv), menu.itemIv);
        assertSame(menu.getRoot().findViewById(R.id.item_name_tv), menu.itemNameTv);
        assertSame(menu.getRoot().findViewById(R.id.menu_tip_tv), menu.menuTipTv);
        menu.executePendingBindings();
        assertFalse(menu.hasPendingBindings());
        assertNotNull(BaseItemBinding.bind(inflater.inflate(R.layout.menu_item, null)).menuTipTv);

        ConstraintItemBinding constraint = DataBindingUtil.inflate(inflater, R.layout.constraint_item, null, false);
        assertSame(constraint.getRoot(), constraint.constraintLayout);
        assertNotNull(constraint.icon);
        assertNotNull(constraint.title);

        LinearItemBinding linear = DataBindingUtil.inflate(inflater, R.layout.linear_item, null, false);
        assertSame(linear.getRoot(), linear.linearLayout);
        assertNotNull(linear.icon);
        assertNotNull(linear.title);

        TextButtonItemBinding textButton = DataBindingUtil.inflate(inflater, R.layout.text_button_item, null, false);
        assertNotNull(textButton.title);
        assertNotNull(textButton.layout);
        assertSame(textButton.layout, textButton.button.getParent());
        assertSame(textButton.layout, textButton.subtitle.getParent());
    }
}
