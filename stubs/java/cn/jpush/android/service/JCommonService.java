/* Stand-in for JPush/JCore Android SDK (cn.jpush.android.service.JCommonService), not served on Maven Central: only what the app's empty subclass needs. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the SDK keeps its connection in; here there is no connection, so nothing binds to it. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
