/*
 * Keeps one timing record per category string in a static map, and every access to it runs in a
 * synchronized static method. start (also reached through begin and startRecord) puts in a fresh
 * record, the mark methods and endRecord add a named elapsed time, setSource tags the record, and
 * commit (also reached through finish and saveRecord) removes it and logs it. Marks, source and
 * commit on a category with no started record do nothing, so calls must go start, then marks, then
 * commit.
 */
package com.hikvision.hikconnect.sdk.log.timeconsuming;

import android.os.SystemClock;

import com.ys.yslog.YsLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.SystemName;

/**
 * Measures how long a flow takes (the app's launch, the first camera list, the message list):
 * a record per category holds its start time, the named marks after it and where the data came
 * from; committing it writes one TimeConsumingEvent to YsLog and drops the record.
 */
public final class TimeConsumingEzLogTools {

    /**
     * Records are keyed by plain strings, not by this enum; getValue gives each category's string.
     */
    public enum Category {
        LAUNCH("app_launch"),
        MAIN("app_main"),
        MSGLIST("app_msg_list");

        private final String value;

        Category(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static final class Record {
        final long start;
        /**
         * A LinkedHashMap keeps marks in the order they were first put. Marking a name again
         * overwrites its time but keeps its place.
         */
        final Map<String, Long> marks = new LinkedHashMap<>();
        /**
         * Stays null until setSource is called for this record.
         */
        String source;

        Record(long start) {
            this.start = start;
        }
    }

    /**
     * A plain HashMap, which is why each method that reads or writes it holds the class lock.
     */
    private static final Map<String, Record> records = new HashMap<>();

    private TimeConsumingEzLogTools() {
    }

    public static synchronized void reset(String category) {
        records.remove(category);
    }

    public static synchronized void start(String category) {
        // Starting a category that already has a record replaces it, so the earlier start and
        // marks are lost. elapsedRealtime keeps counting when the wall clock is changed.
        records.put(category, new Record(SystemClock.elapsedRealtime()));
    }

    public static void begin(String category) {
        start(category);
    }

    public static void startRecord(String category) {
        start(category);
    }

    public static void markCreate(String category) {
        mark(category, "create");
    }

    public static void markLoadStart(String category) {
        mark(category, "load");
    }

    public static void markIdle(String category) {
        mark(category, "idle");
    }

    public static void recordUiReady(String category) {
        mark(category, "ui");
    }

    public static void recordDataReady(String category) {
        mark(category, "data");
    }

    public static void endRecord(String category, String name) {
        mark(category, name);
    }

    public static synchronized void setSource(String category, String source) {
        Record record = records.get(category);
        if (record != null) {
            record.source = source;
        }
    }

    /** Logs the record of the category, if one was started, and drops it. */
    public static synchronized void commit(String category) {
        // The record is removed before logging, so a second commit of the same category logs
        // nothing.
        Record record = records.remove(category);
        if (record == null) {
            return;
        }
        // For example, a start at 1000 ms and a commit at 3500 ms give a total of 2500 ms.
        long total = SystemClock.elapsedRealtime() - record.start;
        // The marks are copied into a plain HashMap, so the event holds their times but not their
        // order.
        YsLog.log(new TimeConsumingEvent(category, total, record.source, new HashMap<>(record.marks)));
    }

    public static void finish(String category) {
        commit(category);
    }

    public static void saveRecord(String category) {
        commit(category);
    }

    public static void clearRecord(String category) {
        reset(category);
    }

    private static synchronized void mark(String category, String name) {
        Record record = records.get(category);
        if (record != null) {
            // A mark's time is measured from the record's start: a start at 1000 ms and a mark at
            // 1400 ms store 400.
            record.marks.put(name, SystemClock.elapsedRealtime() - record.start);
        }
    }

    public static final class TimeConsumingEvent extends SystemName {
        final String category;
        final long total;
        final String source;
        final Map<String, Long> marks;

        TimeConsumingEvent(String category, long total, String source, Map<String, Long> marks) {
            super("app_time_consuming");
            this.category = category;
            this.total = total;
            this.source = source;
            this.marks = marks;
        }
    }
}
