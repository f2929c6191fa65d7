/*
 * Keeps a home-screen widget up to date with order counts from a remote list and the times of the
 * last refresh and the last location fix. _service_create binds the widget layout and calls
 * _update, and _service_start arms a 60 s timer whose ticks call _update again, as do clicks on
 * Panel1 and timelbl. _update sends a GET request with the saved phone, hash, last latitude and
 * longitude. The response comes back to _httpsupdatewidget_onnext, which counts orders by status,
 * records status-1 orders in a local SQLite table, notifies for new ones and rewrites the widget
 * labels. The static fields _widget, _lat, _lon and _disabled carry state between these event
 * handlers, and _disabled decides whether a destroyed service schedules its own restart.
 */
package net.beldelia.delivery;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class widgetlayoutservice extends Service{
    /**
     * Running instance, set in onCreate and cleared in onDestroy; _service_start reads
     * mostCurrent._service, so it is only valid while an instance is alive.
     */
    static widgetlayoutservice mostCurrent;
    /**
     * Static and never cleared in onDestroy, so the setup block in onCreate runs once per process
     * and later instances reuse this BA.
     */
    public static BA processBA;
    private ServiceHelper _service;

    /**
     * Forwards any broadcast it gets to the service, attaching the original intent under the
     * "b4a_internal_intent" extra.
     */
    public static class widgetlayoutservice_BR extends android.content.BroadcastReceiver {

        @Override 
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (widgetlayoutservice) OnReceive **");
            Intent in = new Intent(context, widgetlayoutservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Class handle passed to StartServiceAt, CancelScheduledService and StopService below.
     */
    static public Class<?> getObject() {
        return widgetlayoutservice.class;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // One-time process setup; a re-created service skips straight to creating its own
        // ServiceHelper.
        if (processBA == null) {
            processBA = new BA(this, null, null, "net.beldelia.delivery", "net.beldelia.delivery.widgetlayoutservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs the static initializeProcessGlobals of the package's main class by
                // reflection; any failure is wrapped in a RuntimeException, so creation stops
                // here.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name so that raiseEvent and the htSubs lookup in
            // handleStart can find subs such as service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "net.beldelia.delivery.widgetlayoutservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // When this returns true, service_create is raised here; otherwise the runnable queued in
        // onStartCommand raises it, always before handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widgetlayoutservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
    @Override
	public void onStart(Intent intent, int startId) {
        // Routes the legacy start callback into onStartCommand with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If the starter helper accepts the runnable it runs handleStart itself; otherwise the
        // queued runnable raises service_create, then handleStart, then removes the wait, keeping
        // create before start.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (widgetlayoutservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Sticky, so the system may recreate the service after killing it, and the redelivered
		// start then carries a null intent.
		return Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent){
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (widgetlayoutservice) Start **");
        // Looks up the start sub by its lowercase name; if it takes a parameter the intent is
        // wrapped first, and if there is no such sub nothing is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (widgetlayoutservice) Destroy **");
    	// service_destroy schedules a restart 10 s later, unless _widget_disabled has run since
    	// service_create.
    	processBA.raiseEvent(null, "service_destroy");
        // Cleared only after service_destroy has run, so that handler still sees the service
        // attached.
        processBA.service = null;
		mostCurrent = null;
		// Mirrors the setActivityPaused(false) done just before service_create.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _process_globals creates an empty wrapper; _service_create replaces it with views bound to the
 * widget layout, and every SetText and UpdateWidget goes through it.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _widget = null;
public static anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Re-initialized on every _service_start with the Timer1 prefix, so each start restarts the 60 s
 * interval.
 */
public static anywheresoftware.b4a.objects.Timer _tm1 = null;
/**
 * _lat and _lon hold the last fix as text, written by _loc_locationchanged and sent by _update;
 * _lat starts empty and _lon starts as the text of 0.
 */
public static String _lat = "";
public static String _lon = "";
/**
 * Location manager created in _process_globals and initialized with the loc prefix on each
 * connected _update.
 */
public static com.rootsoft.locationmanager.LocationManager1 _m = null;
/**
 * False after each _service_create and true once _widget_disabled has run; read by
 * _service_destroy.
 */
public static boolean _disabled = false;
public net.beldelia.delivery.main _main = null;
public net.beldelia.delivery.menupage _menupage = null;
public net.beldelia.delivery.aboutsefareshpage _aboutsefareshpage = null;
public net.beldelia.delivery.proilepage _proilepage = null;
public net.beldelia.delivery.loginpage _loginpage = null;
public net.beldelia.delivery.starter _starter = null;
/**
 * Handles the list response. Example: statuses "1", "2", "1", "4" give nonstatus1 = 2, nonstatus2
 * = 1 and nonstatus3 = 1, so Label3 ends with 2 and Label1 with 1. A body without the list key
 * closes the database and leaves the widget as it was.
 */
public static String  _httpsupdatewidget_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.NotificationWrapper _not = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _maplist = null;
anywheresoftware.b4a.objects.collections.List _firstrow = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _id = "";
String _status = "";
int _nonstatus1 = 0;
int _nonstatus2 = 0;
int _nonstatus3 = 0;
anywheresoftware.b4a.student.PersianDate _pd = null;
 //BA.debugLineNum = 1;BA.debugLine="Sub httpsupdatewidget_onNext(Response As Amir_Resp";
 //BA.debugLineNum = 2;BA.debugLine="Dim matcher As Matcher";
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
 //BA.debugLineNum = 3;BA.debugLine="Dim nonstatus1,nonstatus2,nonstatus3 As Int";
_nonstatus1 = 0;
_nonstatus2 = 0;
_nonstatus3 = 0;
 //BA.debugLineNum = 6;BA.debugLine="Dim sql As SQL";
_sql = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLineNum = 7;BA.debugLine="Dim c As Cursor";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 8;BA.debugLine="sql.Initialize(File.DirInternal,\"pike.db\",False)";
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pike.db",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 9;BA.debugLine="matcher = Regex.Matcher(\"listSefareshatpike\",Resp";
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("listSefareshatpike",_response.getString());
 //BA.debugLineNum = 10;BA.debugLine="If matcher.Find Then";
if (_matcher.Find()) { 
 //BA.debugLineNum = 12;BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 13;BA.debugLine="parser.Initialize(Response.getString)";
_parser.Initialize(_response.getString());
 //BA.debugLineNum = 14;BA.debugLine="Dim maplist As Map = parser.NextObject";
_maplist = new anywheresoftware.b4a.objects.collections.Map();
// Replaces the Map made on the line above; NextObject expects the body to start with a JSON
// object.
_maplist = _parser.NextObject();
 //BA.debugLineNum = 15;BA.debugLine="Dim firstrow As List = maplist.Get(\"listSefareshat";
_firstrow = new anywheresoftware.b4a.objects.collections.List();
_firstrow = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_maplist.Get((Object)("listSefareshatpike"))));
 //BA.debugLineNum = 16;BA.debugLine="Dim map As Map,id,status As String";
_map = new anywheresoftware.b4a.objects.collections.Map();
_id = "";
_status = "";
 //BA.debugLineNum = 17;BA.debugLine="For i=0 To firstrow.Size - 1";
{
final int step27 = 1;
// Limit is size - 1, so an empty list gives -1, the loop body never runs and all counts stay 0.
final int limit27 = (int) (_firstrow.getSize()-1);
for (_i = 0 ; _i <= limit27 ; _i = _i + step27) {
 //BA.debugLineNum = 18;BA.debugLine="map=firstrow.Get(i)";
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_firstrow.Get(_i)));
 //BA.debugLineNum = 19;BA.debugLine="status=map.Get(\"vrify_sefaresh\")";
_status = BA.ObjectToString(_map.Get((Object)("vrify_sefaresh")));
 //BA.debugLineNum = 20;BA.debugLine="id=map.Get(\"Sefaresh_id\")";
_id = BA.ObjectToString(_map.Get((Object)("Sefaresh_id")));
 //BA.debugLineNum = 21;BA.debugLine="If status=1 Then";
if ((_status).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 26;BA.debugLine="nonstatus1=nonstatus1+1";
_nonstatus1 = (int) (_nonstatus1+1);
 //BA.debugLineNum = 23;BA.debugLine="Dim c As Cursor = sql.ExecQuery2(\"SELECT * FROM W";
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM WidgetSefareshat where id_insert=? and status=?", new String[] {_id, _status}));
 //BA.debugLineNum = 24;BA.debugLine="If c.RowCount = 0 Then";
if (_c.getRowCount()==0) { 
 //BA.debugLineNum = 25;BA.debugLine="sql.ExecNonQuery2(\"INSERT into WidgetSefareshat";
_sql.ExecNonQuery2("INSERT into WidgetSefareshat (id_insert,status) VALUES (?,?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_id, _status}));
 //BA.debugLineNum = 27;BA.debugLine="Dim not As Notification";
_not = new anywheresoftware.b4a.objects.NotificationWrapper();
 //BA.debugLineNum = 28;BA.debugLine="not.Initialize";
_not.Initialize();
 //BA.debugLineNum = 29;BA.debugLine="not.Icon =\"icon\"";
_not.setIcon("icon");
 //BA.debugLineNum = 30;BA.debugLine="not.Sound= True";
_not.setSound(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 31;BA.debugLine="not.Vibrate = True";
_not.setVibrate(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 32;BA.debugLine="not.SetInfoNew(\"سفارش جدید\",\"شماره سفارش : \"&i";
_not.SetInfoNew(processBA,BA.ObjectToCharSequence("سفارش جدید"),BA.ObjectToCharSequence("شماره سفارش : "+_id),(Object)(main.getObject()));
 //BA.debugLineNum = 33;BA.debugLine="not.Notify(id)";
_not.Notify((int)(Double.parseDouble(_id)));
 }else {
 //BA.debugLineNum = 35;BA.debugLine="sql.ExecNonQuery2(\"UPDATE `WidgetSefareshat` SET";
_sql.ExecNonQuery2("UPDATE `WidgetSefareshat` SET status=? WHERE id_insert=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_status, _id}));
 };
// Closed once per status-1 row, on both the insert and the update path.
_c.Close();
 }else if((_status).equals(BA.NumberToString(2))) { 
 //BA.debugLineNum = 38;BA.debugLine="nonstatus2=nonstatus2+1";
_nonstatus2 = (int) (_nonstatus2+1);
 }else if(((_status).equals(BA.NumberToString(3))) || ((_status).equals(BA.NumberToString(4))) || ((_status).equals(BA.NumberToString(5)))) { 
 //BA.debugLineNum = 40;BA.debugLine="nonstatus3=nonstatus3+1";
_nonstatus3 = (int) (_nonstatus3+1);
 };
 }
}
// Reached only on the matching branch; the other branch closes the database itself.
_sql.Close();
 //BA.debugLineNum = 44;BA.debugLine="widget.SetText(\"Label1\",\"در راه : \"&nonstatus2)";
_widget.SetText(processBA,"Label1",BA.ObjectToCharSequence("در راه : "+BA.NumberToString(_nonstatus2)));
 //BA.debugLineNum = 45;BA.debugLine="widget.SetText(\"Label3\",\"منتظر پذیرش : \"&nonstatu";
_widget.SetText(processBA,"Label3",BA.ObjectToCharSequence("منتظر پذیرش : "+BA.NumberToString(_nonstatus1)));
 //BA.debugLineNum = 46;BA.debugLine="Dim pd As PersianDate";
_pd = new anywheresoftware.b4a.student.PersianDate();
 //BA.debugLineNum = 47;BA.debugLine="widget.SetText(\"Label4\",DateTime.Time(DateTime.No";
_widget.SetText(processBA,"Label4",BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" - "+_pd.getDate(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"/")));
 //BA.debugLineNum = 48;BA.debugLine="widget.SetText(\"Label2\",DateTime.Time(DateTime.No";
_widget.SetText(processBA,"Label2",BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
 //BA.debugLineNum = 51;BA.debugLine="widget.UpdateWidget";
_widget.UpdateWidget(processBA);
 }else {
_sql.Close();
 //BA.debugLineNum = 54;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 56;BA.debugLine="End Sub";
return "";
}
/**
 * Stores the fix as text for the next _update request and stamps Label5 with the time and Persian
 * date; altitude, accuracy and the other parameters are ignored.
 */
public static String  _loc_locationchanged(double _longitude,double _latitude,double _altitude,float _accuracy,float _bearing,String _provider,float _mock,long _time) throws Exception{
anywheresoftware.b4a.student.PersianDate _pd = null;
 //BA.debugLineNum = 60;BA.debugLine="lat=Latitude";
_lat = BA.NumberToString(_latitude);
 //BA.debugLineNum = 61;BA.debugLine="lon=Longitude";
_lon = BA.NumberToString(_longitude);
 //BA.debugLineNum = 62;BA.debugLine="Dim pd As PersianDate";
_pd = new anywheresoftware.b4a.student.PersianDate();
 //BA.debugLineNum = 63;BA.debugLine="widget.SetText(\"Label5\",DateTime.Time(DateTime.No";
_widget.SetText(processBA,"Label5",BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" - "+_pd.getDate(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"/")));
 //BA.debugLineNum = 64;BA.debugLine="widget.UpdateWidget";
_widget.UpdateWidget(processBA);
 //BA.debugLineNum = 66;BA.debugLine="End Sub";
return "";
}
/**
 * Widget click, delivered through HandleWidgetEvents under the widget prefix; forces an immediate
 * refresh.
 */
public static String  _panel1_click() throws Exception{
 //BA.debugLineNum = 69;BA.debugLine="Sub Panel1_Click";
 //BA.debugLineNum = 70;BA.debugLine="update";
_update();
 //BA.debugLineNum = 76;BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Dim widget As RemoteViews";
_widget = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLineNum = 6;BA.debugLine="Dim tm1 As Timer";
_tm1 = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 7;BA.debugLine="Dim lat,lon As String";
_lat = "";
_lon = "";
 //BA.debugLineNum = 8;BA.debugLine="lon=0";
_lon = BA.NumberToString(0);
// Created once per process; _update initializes it before each pair of location requests.
_m = new com.rootsoft.locationmanager.LocationManager1();
 //BA.debugLineNum = 9;BA.debugLine="End Sub";
return "";
}
/**
 * Resets _disabled so that a later destroy again schedules a restart, then binds the layout before
 * the first _update, which needs _widget bound.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 11;BA.debugLine="Sub Service_Create";
_disabled = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 12;BA.debugLine="widget.InitializeWidget(\"widgetlayout\",\"widget\")";
_widget = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA, R.layout.widgetlayoutservice_layout, "widgetlayout", "widget");
 //BA.debugLineNum = 13;BA.debugLine="update";
_update();
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return "";
}
public static String  _service_destroy() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 19;BA.debugLine="StartServiceAt(widgetlayoutservice,Now + 10000,Fa";
if (_disabled == anywheresoftware.b4a.keywords.Common.False)
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,widgetlayoutservice.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+10000,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return "";
}
/**
 * HandleWidgetEvents dispatches widget intents to the widget_ subs; the timer is then armed at 60
 * * 1000 = 60000 ms, so _update repeats each minute while the service lives.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLineNum = 22;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
_widget.HandleWidgetEvents(processBA, _startingintent.getObject());
 //BA.debugLineNum = 23;BA.debugLine="tm1.Initialize(\"Timer1\",60*1000)";
_tm1.Initialize(processBA,"Timer1",(long) (60*1000));
 //BA.debugLineNum = 24;BA.debugLine="tm1.Enabled=True";
_tm1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 25;BA.debugLine="widget_RequestUpdate";
_widget_requestupdate();
 //BA.debugLineNum = 26;BA.debugLine="Service.StopAutomaticForeground";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLineNum = 31;BA.debugLine="End Sub";
return "";
}
/**
 * Widget click on timelbl; same manual refresh as Panel1.
 */
public static String  _timelbl_click() throws Exception{
 //BA.debugLineNum = 77;BA.debugLine="Sub timelbl_Click";
 //BA.debugLineNum = 78;BA.debugLine="update";
_update();
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return "";
}
/**
 * Fires every 60000 ms once _service_start has enabled tm1.
 */
public static String  _timer1_tick() throws Exception{
 //BA.debugLineNum = 81;BA.debugLine="Sub Timer1_Tick";
 //BA.debugLineNum = 82;BA.debugLine="update";
_update();
 //BA.debugLineNum = 92;BA.debugLine="End Sub";
return "";
}
/**
 * Sends one refresh request. It needs icon.png, whose content is sent as the hash, and either a
 * connected data state or a Wi-Fi setting of "1" or "2"; otherwise it returns without sending.
 */
public static String  _update() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4j.object.JavaObject _ch = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
 //BA.debugLineNum = 93;BA.debugLine="Sub update";
 //BA.debugLineNum = 96;BA.debugLine="If File.Exists(File.DirInternal,\"icon.png\") = Fal";
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icon.png")==anywheresoftware.b4a.keywords.Common.False)) { 
 //BA.debugLineNum = 97;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 99;BA.debugLine="If p.GetDataState=\"CONNECTED\" Or p.GetSettings(\"wi";
if ((_p.GetDataState()).equals("CONNECTED") || (_p.GetSettings("wifi_on")).equals(BA.NumberToString(1)) || (_p.GetSettings("wifi_on")).equals(BA.NumberToString(2))) { 
// calls getEnabled() of this service through the context
_ch = new anywheresoftware.b4j.object.JavaObject();
// The JavaObject wraps the process context, so RunMethod looks up getEnabled on that object.
_ch.InitializeContext(processBA);
// Location is requested only while the network provider is on. The fix arrives later through
// _loc_locationchanged, so this request still carries the previous _lat and _lon.
if ((_ch.RunMethod("getEnabled",(Object[]) anywheresoftware.b4a.keywords.Common.Null)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
 //BA.debugLineNum = 104;BA.debugLine="m.Initialize(\"loc\")";
_m.Initialize(processBA,"loc");
 //BA.debugLineNum = 105;BA.debugLine="m.requestGPSLocation";
_m.requestGPSLocation();
 //BA.debugLineNum = 106;BA.debugLine="m.requestMobileLocation";
_m.requestMobileLocation();
 };
 //BA.debugLineNum = 109;BA.debugLine="r.Initialize3(\"\")";
_r = new aghajari.retrofit.Retrofit();
// A fresh client is made on each call; nothing from earlier requests is reused.
_r.Initialize3(processBA);
 //BA.debugLineNum = 110;BA.debugLine="Dim map As Map";
_map = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 111;BA.debugLine="map.Initialize";
_map.Initialize();
 //BA.debugLineNum = 112;BA.debugLine="map.Put(\"phone\",File.ReadString(File.DirInternal,";
_map.Put((Object)("phone"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"phone.txt")));
 //BA.debugLineNum = 113;BA.debugLine="map.Put(\"hash\",File.ReadString(File.DirInternal,";
_map.Put((Object)("hash"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icon.png")));
 //BA.debugLineNum = 114;BA.debugLine="map.Put(\"lat\",lat)";
_map.Put((Object)("lat"),(Object)(_lat));
 //BA.debugLineNum = 115;BA.debugLine="map.Put(\"lon\",lon)";
_map.Put((Object)("lon"),(Object)(_lon));
 //BA.debugLineNum = 116;BA.debugLine="map.Put(\"time\",DateTime.Now)";
_map.Put((Object)("time"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 //BA.debugLineNum = 117;BA.debugLine="Log(\"httpsupdatewidget:\"&lat)";
anywheresoftware.b4a.keywords.Common.LogImpl("22097174","httpsupdatewidget:"+_lat,0);
 //BA.debugLineNum = 123;BA.debugLine="r.Get(\"httpsupdatewidget\",\"https://shop.example/api_p";
_r.Get("httpsupdatewidget","https://shop.example/api_pike/list-widget.php",(java.util.Map)(_map.getObject()));
 }else {
 //BA.debugLineNum = 126;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 129;BA.debugLine="End Sub";
return "";
}
/**
 * Cancels the pending restart and marks the widget removed, so that _service_destroy schedules no
 * new start after stopping.
 */
public static String  _widget_disabled() throws Exception{
 //BA.debugLineNum = 73;BA.debugLine="Sub widget_Disabled";
 //BA.debugLineNum = 74;BA.debugLine="CancelScheduledService(widgetlayoutservice)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,widgetlayoutservice.getObject());
// Set before StopService, because stopping leads to onDestroy and _service_destroy, which must
// already see true.
_disabled = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 75;BA.debugLine="StopService(widgetlayoutservice)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,widgetlayoutservice.getObject());
 //BA.debugLineNum = 76;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the format used by every DateTime.Time call in this service, for example 14:05; it does not
 * trigger a refresh.
 */
public static String  _widget_requestupdate() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="Sub widget_RequestUpdate";
 //BA.debugLineNum = 34;BA.debugLine="DateTime.TimeFormat=\"HH:mm\"";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
 //BA.debugLineNum = 38;BA.debugLine="End Sub";
return "";
}
/**
 * Reports only whether the network location provider is enabled; the GPS provider's state is not
 * checked, although _update then requests GPS as well.
 */
public boolean getEnabled()
{
    LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
    if (lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
        return true;
    } else {
        return false;
    }
}

/**
 * Opens the system location settings; the new-task flag is needed because a Service context has no
 * activity task of its own.
 */
public void go(){
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
}
}
