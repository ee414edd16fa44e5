package app.scenes.landing.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.landing.ui.LandingFragment;

/**
 * Hosts the landing (result) screen as its only content. Its back consumer and the view model's
 * close event finish the activity.
 */
@Route(path = "/scenes/activity/landing")
public class LandingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this, new ViewModelFactory()).get(LandingViewModel.class).getCloseEvent()
                .observe(this, close -> {
                    if (Boolean.TRUE.equals(close)) {
                        finish();
                    }
                });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, LandingFragment.Factory.create(result -> finish())).commit();
        }
    }
}
