package com.cylevex.rometvgratis.descriptioncontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylevex.rometvgratis.MainActivity;
import com.cylevex.rometvgratis.R;

/**
 * Page describing the app, opened from the launcher's info button.
 */
public class descrcptionpage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.descrcptionpage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // MainActivity finished itself when it opened this page, so back starts it again.
        startActivity(new Intent(descrcptionpage.this, MainActivity.class));
        finish();
    }
}
