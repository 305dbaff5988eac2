/*
 * Builds process descriptions for crash reports and gates Crashlytics logging by priority. Both a
 * and d fill the same m(11, false) builder with a process name, pid, importance and a
 * default-process flag, then call g() to get a U. d does this for each running process that shares
 * the app's uid. The logging helpers c, e and f each check b before writing under the
 * FirebaseCrashlytics tag, so callers need no checks of their own.
 */
package com.google.firebase.crashlytics.internal

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.internal.model.U
import com.google.firebase.messaging.m

object c {
   // Bit 4 of the defaults mask replaces the given importance with 0.
   @JvmStatic
   fun a(pid: Int, importance: Int, defaultsMask: Int, processName: String): U {
      // With mask 6 the 4 flag is set and importance becomes 0. With mask 3 the flag is clear and
      // importance stays as given.
      val filteredImportance: Int = if ((defaultsMask and 4) != 0) 0 else importance
      return m(11, false).apply {
         this.c = processName
         this.f = pid
         this.g = filteredImportance
         // A process built here is never marked as the default process.
         this.d = false
      }.g()
   }

   @JvmStatic
   fun d(context: Context): ArrayList<U> {
      val appUid: Int = context.applicationInfo.uid
      val activityManager: ActivityManager? = context.getSystemService("activity") as? ActivityManager
      // A missing ActivityManager or a null process list leaves this empty, so the method returns
      // an empty list.
      val runningProcesses = kotlin.collections.m.V(activityManager?.runningAppProcesses ?: emptyList<Any>())
      val myProcesses = ArrayList<Any>()

      for (element in runningProcesses) {
         if ((element as ActivityManager.RunningAppProcessInfo).uid == appUid) {
            myProcesses.add(element)
         }
      }

      val result = ArrayList<U>()
      for (element in myProcesses) {
         val processInfo = element as ActivityManager.RunningAppProcessInfo
         result.add(m(11, false).apply {
            // A process with a null name ends the whole call with an exception instead of being
            // skipped.
            this.c = processInfo.processName ?: throw NullPointerException("Null processName")
            this.f = processInfo.pid
            this.g = processInfo.importance
            // True only for the process whose name equals the application's own process name.
            this.d = processInfo.processName == context.applicationInfo.processName
         }.g())
      }
      return result
   }

   fun b(priority: Int): Boolean {
      // Info and above (priority 4 or more) always pass; debug and verbose messages need the tag
      // to be loggable.
      return priority >= 4 || Log.isLoggable("FirebaseCrashlytics", priority)
   }

   fun c(message: String) {
      if (b(3)) {
         Log.d("FirebaseCrashlytics", message, null as Throwable?)
      }
   }

   fun e(message: String) {
      if (b(2)) {
         Log.v("FirebaseCrashlytics", message, null as Throwable?)
      }
   }

   fun f(message: String, throwable: Exception?) {
      if (b(5)) {
         Log.w("FirebaseCrashlytics", message, throwable)
      }
   }
}
