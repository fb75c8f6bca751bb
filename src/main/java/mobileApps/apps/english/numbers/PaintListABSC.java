package mobileApps.apps.english.numbers;

import android.app.Activity;
import android.os.Bundle;

public class PaintListABSC extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paint_list);

    }
}
