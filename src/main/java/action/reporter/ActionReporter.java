/*
 * Queues tracked actions in a local SQLite table and uploads them in batches on one background
 * handler thread. Callers post messages through the worker: what 6 stores a list of records, what
 * 5 prunes old rows and enables flushing, and what 1 flushes. Every flush scans stored rows with
 * status 0 and then 2, plus any in-memory records whose insert failed, and sends each batch as an
 * encrypted, signed JSON request. When a request fails, the callback moves stored rows to status 2
 * or 4 and releases them so a later scan can pick them up again. Message handling runs on the
 * handler thread, and after every message a delayed flush is scheduled.
 */
package action.reporter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;
import app.util.CommonUtils;
import common.Keys;
import common.Logger2;
import report.ReportClient;
import report.ReportRequest;
import network.NetworkState;
import storage.ActionAttribute;
import storage.ActionDatabase;
import storage.ActionRecord;
import network2.BuiltRequest;
import network2.HttpClientManager;
import network2.JsonPostRequest;
import task.CallbackRunnable;
import task.Task;
import http.ExecutorHolder;
import http.ExecutorPool;
import http.HttpCall;
import http.HttpRequestSpec;
import http.NetworkExecutor;
import http.RunnableTask;

public final class ActionReporter {

  public final Context context;
  public final ReportWorker worker;
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built reporter.
   */
  public static volatile ActionReporter instance;

  /**
   * Only the first caller's context is kept; later calls return the same instance whatever context
   * they pass.
   */
  public static ActionReporter getInstance(Context context) {
    if (instance == null) {
      synchronized (ActionReporter.class) {
        if (instance == null) {
          instance = new ActionReporter(context);
        }
      }
    }
    return instance;
  }

  public ActionReporter(Context context) {
    this.context = context;
    this.worker = new ReportWorker();
  }

  /**
   * Owns the background HandlerThread and the handler that does all database and upload work, so
   * callers never block on disk or network.
   */
  public final class ReportWorker {
    public final ReportHandler handler;
    public final Object lock = new Object();

    public ReportWorker() {
      // Background priority keeps flushing and pruning from competing with UI work.
      HandlerThread handlerThread = new HandlerThread("com.qq.gdt.action.ActionReporter.Worker", Process.THREAD_PRIORITY_BACKGROUND);
      handlerThread.start();
      this.handler = new ReportHandler(handlerThread.getLooper());
    }

    /**
     * Delivery goes through the shared lock, and a null handler only logs the message's what code
     * and drops it.
     */
    public final void post(Message message) {
      synchronized (lock) {
        if (handler == null) {
          Logger2.warn("Dropping a message: " + message.what);
        } else {
          handler.sendMessage(message);
        }
      }
    }

    public final class ReportHandler extends Handler {
      public final ActionDatabase database;
      /**
       * Records that must still be sent but could not be stored in the table, keyed by unique id;
       * flushPending reads them on every flush.
       */
      public final ConcurrentHashMap<String /* actionParams.uniqueId */, ActionRecord> pendingActions = new ConcurrentHashMap<>();
      /**
       * Unique ids already handed to a request from pendingActions; they are cleared again only
       * when a failed record was never stored (id not above 0).
       */
      public final Set<String /* actionParams.uniqueId */> reportedUniqueIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
      /**
       * Row ids currently in flight, so overlapping scans do not send the same stored row twice;
       * failed rows are removed again in onFailure.
       */
      public final Set<Long /* ActionRecord.id */> pendingIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
      /**
       * Stays false until a cleanup (what 5) has run, and flushPending does nothing before then,
       * so the cleanup message must be handled first.
       */
      public boolean started = false;
      /**
       * Limits START_APP to one send; onFailure clears it so a failed START_APP can be sent again.
       */
      public boolean startAppSent = false;

      public ReportHandler(Looper looper) {
        super(looper);
        Context appContext = context;
        // Same double-checked lazy creation as the reporter singleton, so every handler shares one
        // ActionDatabase.
        if (ActionDatabase.instance == null) {
          synchronized (ActionDatabase.class) {
            if (ActionDatabase.instance == null) {
              ActionDatabase.instance = new ActionDatabase(appContext);
            }
          }
        }
        this.database = ActionDatabase.instance;
      }

      @Override
      public final void handleMessage(Message msg) {
        // Failures in a single message are logged and swallowed so the looper thread keeps
        // running.
        try {
          switch (msg.what) {
            case 1: {
              flushPending();
              break;
            }
            case 5: {
              cleanUpOutdated();
              break;
            }
            case 6: {
              saveActions(msg);
              break;
            }
            default: {
              Log.i("gdt_action", "Unexpected message received by reporter: " + msg);
            }
          }
        } catch (Throwable t) {
          Logger2.critical("Worker handle message threw an unhandled exception", t);
        }

        try {
          // Re-arms the periodic flush only when no what 1 is queued, so frequent messages do not
          // pile up duplicate timers; the delay is read fresh from AdSession each time.
          if (!hasMessages(1)) {
            Message pollMsg = Message.obtain();
            pollMsg.what = 1;
            sendMessageDelayed(pollMsg, AdSession.getInstance(context).flushIntervalMillis);
          }
        } catch (Throwable t) {
          Logger2.error("Send Delay 'FLUSH_ACTION' message failed", t);
        }
      }

      /**
       * Pruning, counting, tracking and trimming each run in their own try block, so a failure in
       * one step does not stop the later ones, and the method always ends with a flush.
       */
      public final void cleanUpOutdated() {
        started = true;
        // Drop actions in status 1 older than 15 days, or older than 15 hours by revised time
        SQLiteDatabase db = null;
        try {
          db = database.getDatabase();
          // The first cutoff compares against wall-clock action_time and the second against
          // revised time, and a zero revised_action_time never matches the second test.
          String[] args = {String.valueOf(System.currentTimeMillis() - 1296000000L),
              String.valueOf(Logger2.currentRevisedTimeMillis() - 54000000L)};
          Arrays.toString(args);
          db.delete("actions",
              "( status = 1 ) AND ( ( action_time < ? ) OR ( revised_action_time > 0 AND revised_action_time < ? ))",
              args);
        } catch (Throwable t) {
          Logger2.warn("Exception while delete actions out of date");
        } finally {
          database.close(db, null, false);
        }

        // Stays -1 if the count query fails, which also keeps the trim step below from running.
        int count = -1;
        Cursor cursor = null;
        SQLiteDatabase countDb = null;
        try {
          countDb = database.getDatabase();
          cursor = countDb.rawQuery("SELECT COUNT(*) FROM actions", null);
          if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
          }
        } catch (Throwable t) {
          Logger2.error("Exception while count all actions in db", t);
        } finally {
          database.close(countDb, cursor, false);
        }

        try {
          ArrayList<ActionAttribute> actionAttributes = database.getAttributes();
          JSONObject attribute = new JSONObject();
          attribute.put("total", count);
          // Each stored attribute becomes a key next to "total", and a key equal to "total" would
          // overwrite the count.
          if (actionAttributes.size() > 0) {
            for (ActionAttribute actionAttribute : actionAttributes) {
              attribute.put(actionAttribute.key, actionAttribute.value);
            }
          }
          EventTracker.track(3500, null, attribute, null);
        } catch (Exception e) {
          Logger2.warn(e.getMessage());
        }
        // Above 10000 rows only status-1 TICKET and PAGE_VIEW rows are removed; other types and
        // statuses stay.
        if (count > 10000) {
          SQLiteDatabase deleteDb = null;
          try {
            deleteDb = database.getDatabase();
            deleteDb.delete("actions",
                "( status = 1 ) AND (action_type in ('TICKET', 'PAGE_VIEW'))", null);
          } catch (Throwable t) {
            Logger2.warn("Exception while delete actions outOfDate");
          } finally {
            database.close(deleteDb, null, false);
          }
        }
        flushPending();
      }

      public final void flushPending() {
        // Flushes that arrive before the first cleanup are ignored, including the periodic what 1
        // messages.
        if (!started) {
          return;
        }
        // Stored rows go first, status 0 before status 2; any error there is swallowed so the
        // in-memory records below are still sent.
        try {
          flushByStatus(0);
          flushByStatus(2);
        } catch (Throwable t) {
          // just ignore
        }

        List<ActionRecord> actions = new ArrayList<ActionRecord>();
        List<String> removeList = new ArrayList<String>();
        for (ActionRecord action : pendingActions.values()) {
          EventTracker.track(50001, action, null, null);
          String uniqueId = action.uniqueId;
          // reportedUniqueIds keeps a record from being resent on every flush while it stays in
          // pendingActions.
          if (!reportedUniqueIds.contains(uniqueId)) {
            // A second START_APP in the same run is skipped without being marked as reported, so a
            // later flush can still send it after startAppSent is reset.
            if ("START_APP".equals(action.actionType)) {
              if (!startAppSent) {
                startAppSent = true;
              } else {
                continue;
              }
            }
            actions.add(action);
            reportedUniqueIds.add(action.uniqueId);
          }
        }
        for (String uid : removeList) {
          pendingActions.remove(uid);
        }

        if (!actions.isEmpty()) {
          for (ActionRecord action : actions) {
            EventTracker.track(50002, action, null, null);
          }
          // Lists over 50 records are split with Logger2.partition, and each part becomes its own
          // request with status -1, which marks them as not read from a status scan.
          if (actions.size() > 50) {
            ArrayList<List> lists = (ArrayList<List>) Logger2.partition(actions);
            for (List list : lists) {
              reportActions(list, -1);
            }
          } else {
            reportActions(actions, -1);
          }
        }
      }

      /**
       * msg.obj must hold a List of ActionRecord; each record's id is set to its new row id on
       * success or to -1 on failure.
       */
      public final void saveActions(Message msg) {
        List<ActionRecord> actionRecords = (List<ActionRecord>) msg.obj;
        boolean success;
        SQLiteDatabase db = null;
        try {
          db = database.getDatabase();
          // The whole batch is inserted in one transaction, so either every record gets a row id
          // or the batch is treated as failed.
          db.beginTransaction();
          success = true;
          for (ActionRecord action : actionRecords) {
            EventTracker.track(6001, action, null, null);
            ContentValues values = ActionDatabase.toContentValues(action);
            EventTracker.track(6002, action, null, null);
            long insert = db.insert("actions", null, values);
            if (insert < 0L) {
              EventTracker.track(6004, action, null, null);
              success = false;
              // The first negative insert stops the loop, and because setTransactionSuccessful is
              // then skipped, the rows inserted earlier in the batch are not committed.
              break;
            }
            action.id = insert;
            EventTracker.track(6003, action, null, null);
          }
          if (success) {
            db.setTransactionSuccessful();
          }
        } catch (Exception e) {
          Logger2.error("Database add actions exception.", e);
          for (ActionRecord action : actionRecords) {
            EventTracker.track(6005, action, null, null);
          }
          success = false;
        } finally {
          database.close(db, null, true);
        }
        if (!success) {
          for (ActionRecord action : actionRecords) {
            // An id of -1 tells onFailure that the record has no row, so its unique id is released
            // rather than its status updated.
            action.id = -1;
          }
        }
        for (ActionRecord action : actionRecords) {
          EventTracker.track(success ? 7001 : 7002, action, null, null);
        }

        if (success) {
          boolean shouldFlush = false;
          for (ActionRecord action : actionRecords) {
            // A single action type from AdSession.flushActionTypes in the batch is enough to flush
            // right away.
            if (AdSession.getInstance(context).flushActionTypes.contains(action.actionType)) {
              shouldFlush = true;
              break;
            }
          }
          // Without an action type that flushes at once, wait until at least 5 actions are unreported
          if (!shouldFlush) {
            int count = -1;
            Cursor cursor = null;
            SQLiteDatabase countDb = null;
            try {
              countDb = database.getDatabase();
              // If the query throws, count stays -1, which is below 5, so the method returns
              // without flushing.
              cursor = countDb.rawQuery("SELECT COUNT(*) FROM actions WHERE status = " + 0, null);
              if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
              }
            } catch (Exception e) {
              Logger2.error("Count failed action exception", e);
            } finally {
              database.close(countDb, cursor, false);
            }
            // Example: after storing 3 records none of which flushes at once, with 4 status-0 rows
            // in total, count is 4 and nothing is sent until a fifth arrives or the periodic flush
            // runs.
            if (count < 5) {
              return;
            }
          }
          flushPending();
        } else {
          boolean shouldHandle = false;
          // After a failed insert only records of flush action types are kept in memory for
          // sending; the rest of the batch is dropped.
          for (ActionRecord action : actionRecords) {
            if (AdSession.getInstance(context).flushActionTypes.contains(action.actionType)) {
              pendingActions.put(action.uniqueId, action);
              shouldHandle = true;
            }
          }
          if (shouldHandle) {
            flushPending();
          }
        }
      }

      public final void flushByStatus(int status) {
        // Without a network the scan is skipped; the periodic flush scheduled in handleMessage
        // retries later.
        if (!NetworkState.isAvailable(context)) {
          Keys.format("Network not available while flush actions(status=%d), schedule later.", status);
          return;
        }
        // Pages through the table in id order, 50 rows at a time; lastScanId moves to the highest
        // id read, so each page starts after the last one and the loop ends on the first empty
        // page.
        for (long lastScanId = 0; ; ) {
          ArrayList<ActionRecord> actions = new ArrayList<ActionRecord>();
          Cursor cursor = null;
          SQLiteDatabase db = null;
          try {
            db = database.getDatabase();
            cursor = db.rawQuery("SELECT * FROM actions WHERE status = " + status
                + " AND id > " + lastScanId + " ORDER BY id ASC LIMIT 50", null);
            if (cursor != null) {
              while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                String sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                String uniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));
                long actionLogId = cursor.getLong(cursor.getColumnIndexOrThrow("action_log_id"));
                String actionType = cursor.getString(cursor.getColumnIndexOrThrow("action_type"));
                long actionTime = cursor.getLong(cursor.getColumnIndexOrThrow("action_time"));
                long revisedActionTime = cursor.getLong(cursor.getColumnIndexOrThrow("revised_action_time"));
                String actionParamString = cursor.getString(cursor.getColumnIndexOrThrow("action_param"));
                JSONObject actionParam = null;
                // A blank action_param column leaves actionParam null rather than failing the JSON
                // parse.
                if (!Keys.isBlank(actionParamString)) {
                  actionParam = new JSONObject(actionParamString);
                }
                actions.add(new ActionRecord(id, sessionId, uniqueId, actionType, actionTime, revisedActionTime,
                    actionParam, status, actionLogId));
              }
            }
          } catch (Exception e) {
            Logger2.error("Find actions by status exception", e);
          } finally {
            database.close(db, cursor, false);
          }
          if (Logger2.isEmpty(actions)) {
            Keys.format("No more actions in status(%d), bravo!", status);
            break;
          }
          Iterator<ActionRecord> itr = actions.iterator();
          while (itr.hasNext()) {
            ActionRecord action = itr.next();
            // lastScanId advances even for skipped rows, so a page whose rows are all in flight
            // still moves the scan forward instead of reading the same page again.
            lastScanId = Math.max(lastScanId, action.id);
            if (!pendingIds.contains(action.id)) {
              if (action.actionType.equals("START_APP")) {
                if (!startAppSent) {
                  startAppSent = true;
                } else {
                  itr.remove();
                }
              }
            } else {
              itr.remove();
            }
          }
          // A page that is empty after filtering goes on to the next page rather than ending the
          // scan.
          if (Logger2.isEmpty(actions)) {
            continue;
          }
          for (ActionRecord action : actions) {
            // Rows are marked in flight before the request starts, so a flush that runs before the
            // callback skips them.
            pendingIds.add(action.id);
          }
          Keys.format("Flushing %d actions(status=%d)", actions.size(), status);
          reportActions(actions, status);
        }
      }

      public final void reportActions(List<ActionRecord> actions, final int status) {
        // Only failures are handled here; a failed row's status is changed and it is released from
        // pendingIds so a later scan can send it again.
        final ReportClient.ResponseCallback cb = new ReportClient.ResponseCallback() {
          @Override
          public void onFailure(String errorMessage, int errorCode, int requestStatusCode, List actionReports) {
            if (Logger2.isNotEmpty(actionReports)) {
              ArrayList<ActionRecord> failedActions = new ArrayList<ActionRecord>();
              for (ActionRecord action : (List<ActionRecord>) actionReports) {
                // 事件回流：行为上报失败
                JSONObject reportAttributes = new JSONObject();
                try {
                  reportAttributes.putOpt("httpStatus", requestStatusCode);
                  reportAttributes.putOpt("errorCode", errorCode);
                  reportAttributes.putOpt("errorMsg", errorMessage);
                  reportAttributes.putOpt("requestCgi", requestStatusCode);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                EventTracker.track(9006, action, reportAttributes, null);

                // Records with a row id are updated in the table; records without one are released
                // from reportedUniqueIds so the next flushPending resends them from
                // pendingActions.
                if (action.id > 0) {
                  failedActions.add(action);
                } else {
                  reportedUniqueIds.remove(action.uniqueId);
                }

                // HTTP 200 with a positive errorCode counts as a rejection by the server and is
                // logged as a warning; any other failure is logged as a scheduled retry.
                if (requestStatusCode == 200 && errorCode > 0) {
                  String msg = Keys.format(
                      "LogAction failed(errorCode = %d, errorMessage = %s): actionType = %s , actionParams = %s, userActionSetId = %s",
                      errorCode, errorMessage, action.actionType, action.actionParams,
                      AppConfig.getInstance().userActionSetId);
                  Logger2.warn(msg);
                } else {
                  String msg = Keys.format("LogAction failed(scheduled retry %d milliseconds later): " +
                      "actionType = %s , actionParams = %s, userActionSetId = %s",
                      AdSession.getInstance(context).flushIntervalMillis, action.actionType, action.actionParams,
                      AppConfig.getInstance().userActionSetId);
                  Logger2.info(msg);
                }

                if ("START_APP".equals(action.actionType)) {
                  startAppSent = false;
                }
              }
              if (Logger2.isNotEmpty(failedActions)) {
                // Rejected rows move to status 4, which flushByStatus never reads, so they are not
                // resent; other failures move to status 2 for retry, and rows already in status 2
                // are left unchanged.
                if (requestStatusCode == 200 && errorCode > 0) {
                  updateStatus(failedActions, 4);
                } else if (status != 2) {
                  updateStatus(failedActions, 2);
                }
                for (ActionRecord failed : failedActions) {
                  pendingIds.remove(failed.id);
                }
                String msg = Keys.format("Flush actions(status=%d) failed(http status = %d): code = %d, msg = %s",
                    status, requestStatusCode, errorCode, errorMessage);
                Logger2.info(msg);
              }
            }
          }
        };

        // The same callback gets each failure below, including errors raised while building the
        // request, which arrive with code -1 and HTTP status -1.
        if (Logger2.isEmpty(actions)) {
          Logger2.info("No actions need to track.");
        } else {
          long sendTime = System.currentTimeMillis();
          try {
            // The plain payload with info and actions is encrypted with the configured secret key
            // and then signed, and the outer object carries version, set id, encrypted data and
            // signature.
            JSONObject info = PayloadBuilder.buildInfo();
            JSONArray jsonActions = PayloadBuilder.buildActions(actions);
            JSONObject reportJSON = new JSONObject();
            reportJSON.putOpt("info", info);
            reportJSON.putOpt("actions", jsonActions);
            String reportString = reportJSON.toString();
            CommonUtils.formatJson(reportString);
            reportString = PayloadBuilder.encrypt(reportJSON, AppConfig.getInstance().secretKey);
            String sign = PayloadBuilder.sign(reportString);
            reportJSON = new JSONObject();
            reportJSON.putOpt("v", "0.1");
            reportJSON.putOpt("id", AppConfig.getInstance().userActionSetId);
            reportJSON.putOpt("data", reportString);
            reportJSON.putOpt("sign", sign);
            reportString = reportJSON.toString();
            CommonUtils.formatJson(reportString);
            // The hashed IMEI from the info block is handed to the request task next to the
            // actions and the callback.
            final String imeiHash = info.optString("hash_imei", "");
            JsonPostRequest post = new JsonPostRequest();
            post.url = "https://api.datanexus.qq.com/data-nexus-cgi/sdk";
            post.body = reportString.getBytes();
            BuiltRequest built = post.buildRequest();
            Task request = new ReportRequest(actions, sendTime, cb, imeiHash);
            NetworkExecutor client = HttpClientManager.getInstance().client;
            HttpRequestSpec requestSpec = built.request;
            ExecutorPool pool = client.executor;
            HttpCall call = new HttpCall(new ExecutorHolder(pool), requestSpec, client);
            // If the executor refuses the call, the task's error callback runs directly or is
            // posted to the main thread, depending on callbackOnMainThread.
            try {
              pool.executor.execute(new RunnableTask(call, request));
            } catch (Throwable error) {
              if (request.callbackOnMainThread) {
                Task.mainHandler.post(new CallbackRunnable(request, error));
              } else {
                request.onError(error);
              }
            }
          } catch (Throwable t) {
            Logger2.warn("处理行为数据请求时发生错误：" + t.getMessage());
            cb.onFailure(t.getMessage(), -1, -1, actions);
          }
        }
      }

      /**
       * Sets one status on all given rows in a single UPDATE with one bound id per row, and tracks
       * each row before and after.
       */
      public void updateStatus(final ArrayList<ActionRecord> actions, final int newStatus) {
        if (Logger2.isEmpty(actions)) {
          return;
        }
        for (ActionRecord action : actions) {
          EventTracker.track(10001, action, CommonUtils.buildStatusJson(newStatus), null);
        }
        int rc;
        // Synchronized on the shared database object so concurrent status updates do not
        // interleave.
        synchronized (database) {
          SQLiteDatabase db = null;
          try {
            db = database.getDatabase();
            ContentValues values = new ContentValues();
            values.put("status", newStatus);
            String[] ids = new String[actions.size()];
            StringBuilder builder = new StringBuilder();
            builder.append("id");
            builder.append(" IN ");
            builder.append(" ( ");
            // Example with three rows: the loop adds "?" and ", " for the first two and only "?"
            // for the last, giving "id IN  ( ?, ?, ? ) " with the three ids bound in order.
            for (int i = 0; i < actions.size(); i++) {
              ids[i] = String.valueOf(actions.get(i).id);
              String separator;
              if (i == actions.size() - 1) {
                separator = "?";
              } else {
                builder.append("?");
                separator = ", ";
              }
              builder.append(separator);
            }
            rc = db.update("actions", values, builder.append(" ) ").toString(), ids);
          } catch (Exception e) {
            Logger2.error("Database update actions status exception.", e);
            // A negative value marks failure for the tracking below; otherwise rc is the number of
            // rows updated, and zero still counts as success.
            rc = -3;
          } finally {
            database.close(db, null, false);
          }
        }
        for (ActionRecord action : actions) {
          EventTracker.track(rc < 0 ? 10003 : 10002, action, CommonUtils.buildStatusJson(newStatus), null);
        }
        if (rc < 0) {
          Logger2.warn("Update action status error");
        }
      }
    }
  }

}
