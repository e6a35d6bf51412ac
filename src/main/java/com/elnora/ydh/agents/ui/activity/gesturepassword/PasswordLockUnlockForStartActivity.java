/*
 * Shows a password field and an unlock button. Each click compares the typed text with the string
 * stored under AppKeys.LOCK_KEY. A match finishes this activity and uncovers the screen beneath
 * it; empty text or a mismatch shows a toast and keeps the screen up.
 */
package com.elnora.ydh.agents.ui.activity.gesturepassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.app.AppKeys;
import com.elnora.ydh.agents.utils.simple.PreferenceUtils;
import com.elnora.ydh.agents.utils.simple.StringUtils;

/**
 * Asks for the stored password when the app comes back from the background; the right one
 * closes this screen and returns to the app.
 */
public class PasswordLockUnlockForStartActivity extends Activity implements View.OnClickListener {

    private EditText passwordInput;

    /**
     * Started from an activity context, so no NEW_TASK flag is needed.
     */
    public static void startUnlock(Activity activity) {
        activity.startActivity(new Intent(activity, PasswordLockUnlockForStartActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_unlock);
        passwordInput = findViewById(R.id.passwordInput);
        findViewById(R.id.btnUnlock).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String input = passwordInput.getText().toString();
        // Empty text is caught first and gets a "please enter the password" toast instead of a
        // comparison.
        if (StringUtils.isEmpty(input)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (input.equals(PreferenceUtils.getInstance(this).getString(AppKeys.LOCK_KEY, null))) {
            // Reached only when the input equals the stored string. With nothing stored the lookup
            // gives null, and input.equals(null) is false.
            finish();
        } else {
            // A wrong password keeps the screen open so the user can try again.
            Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
        }
    }
}
