package net.beldelia.delivery;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service. Its Service_Create runs before the create and start of any other module,
 * which wait for it until then.
 */
public class starter extends Service {
    public static BA processBA;

    @Override
    public void onCreate() {
        super.onCreate();
        if (processBA == null) {
            processBA = new BA(this, null, null, "net.beldelia.delivery", "net.beldelia.delivery.starter");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

/**
 * widgetlayoutservice opens pike.db with create False, so the database and its table are made
 * here when missing.
 */
public static String  _service_create() throws Exception {
anywheresoftware.b4a.sql.SQL _sql = new anywheresoftware.b4a.sql.SQL();
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "pike.db", anywheresoftware.b4a.keywords.Common.True);
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS WidgetSefareshat (id_insert TEXT, status TEXT)");
_sql.Close();
return "";
}
}
