package com.syvetor.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.MainPageParams;

/** The main screen: hosts the main-page plug-in, whose fragment fills it, and hands it the screen's life cycle. */
public class MainActivity extends AppCompatActivity {
    private IMainBusinessService mainBusinessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.main_container);
        setContentView(container);
        mainBusinessService = new AnswerMainBusinessService();
        mainBusinessService.init(this);
        mainBusinessService.onCreate(this, savedInstanceState);
        mainBusinessService.checkPermission(null);
        mainBusinessService.addMainFragment(this, new MainPageParams(), fragment -> getSupportFragmentManager()
                .beginTransaction().replace(R.id.main_container, fragment).commitNow());
    }

    public IMainBusinessService getMainBusinessService() {
        return mainBusinessService;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainBusinessService.onResume(this);
    }

    @Override
    protected void onPause() {
        mainBusinessService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mainBusinessService.onDestroy(this);
        super.onDestroy();
    }
}
