/*
 * Shows a feedback form whose button pops a short thank-you toast and then closes the screen.
 */
package evtenia.zuowen002;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class FeedBawefdfdg extends Activity {

	EditText help_feedback = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianyiactivity);
		Button but_help_feedback = findViewById(R.id.but_help_feedback);
		// The click listener reads this field, so it is set before the listener is registered on
		// the button.
		help_feedback = findViewById(R.id.help_feedback);
		but_help_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				help_feedback.getText().toString();
				try {
				Toast.makeText(FeedBawefdfdg.this,"感谢您的反馈。",Toast.LENGTH_SHORT).show();
				// Closing the activity returns the user to the previous screen on the back stack.
				FeedBawefdfdg.this.finish();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
