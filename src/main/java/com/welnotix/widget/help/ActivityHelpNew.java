/*
 * Builds a ScreenLayout with this activity passed twice and makes it the whole content, after the
 * parent onCreate has run.
 */
package com.welnotix.widget.help;

import android.os.Bundle;

import app.home.FullScreenActivity;

import app.ui2.ScreenLayout;

public class ActivityHelpNew extends FullScreenActivity {



    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        var view = new ScreenLayout(this, this);

        setContentView(view);
    }
}
