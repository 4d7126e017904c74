package com.selmevex.keyboardhosue;

import android.app.Activity;

/**
 * Screen started from Fbvity; it holds nothing the font screen calls.
 */
public class Mortiv extends Activity {
}
