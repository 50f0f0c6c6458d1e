package dk.alririo.common.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dk.alririo.bicommon.R;

/**
 * A simple Activity that finishes right away with a result flagged as deleted.
 */
public class DeleteImageActivity extends Activity {

    public static final String DELETED_ACTION = "DELETED_ACTION";

    public DeleteImageActivity() {
        //Mandatory empty constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout is set even though finish() is called at once.
        setContentView(R.layout.splash_screen_layout);
        Intent intent = new Intent();
        intent.putExtra(DELETED_ACTION, true);
        setResult(RESULT_OK, intent);
        //Finish right away
        finish();
    }
}
