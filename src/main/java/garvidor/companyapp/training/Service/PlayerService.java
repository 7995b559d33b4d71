/*
 * Background player service that ends itself when started with the stop action; any other start
 * leaves it running, and START_NOT_STICKY keeps the system from restarting it after it is killed.
 */
package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background player's service; the stop action ends it.
 */
public class PlayerService extends Service {
    private static final String ACTION_STOP = "garvidor.company.training.component.action.stopservicep";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
