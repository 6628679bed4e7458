// Stand-in for GreenDroid, which no registry serves: the application class it expects.
package greendroid.app;

import android.app.Application;

public class GDApplication extends Application {
}
