/*
 * Static helpers that keep one byte array per RMS record store, in record 1. readRecord returns
 * that array or null, writeRecord overwrites or adds it, and stores are opened with
 * create-if-missing. Errors are printed rather than thrown, so callers see null or an unchanged
 * store. The instance fields pair a text and a tag with a task.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RecordStoreHelper {
	public String text, tag;
	public Task action;
	/**
	 * Returns null when the store is empty or an RMS error occurs. Opening with true creates an
	 * empty store if none exists, so reading an unknown name leaves a new store behind.
	 */
	public static byte[] readRecord(String recordStoreName) {
		// check da ghi vao chua?
		RecordStore store =null;
		byte[] data = null;
        try {
        	store = RecordStore.openRecordStore(recordStoreName, true);
            int numRecords = store.getNumRecords();
            if (numRecords > 0) {
                data = store.getRecord(1);
            }
            store.closeRecordStore();
        } catch (RecordStoreFullException e) {
        	e.printStackTrace();
        } catch (RecordStoreNotFoundException e) {
        	e.printStackTrace();
        } catch (RecordStoreException e) {
        	e.printStackTrace();
        }
        return data;
    }

	/**
	 * Writes the data as record 1. It uses setRecord when a record exists and addRecord otherwise,
	 * which yields id 1 in a fresh store. The last argument gives the number of bytes taken from
	 * the start of the array.
	 */
	public static void writeRecord(String recordStoreName, byte[] b, int s, int e) {
		RecordStore store =null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, true);
            int numRecords = store.getNumRecords();
            if (numRecords > 0) {
            	// If the store fails, errors are printed and the store is still closed.
            	store.setRecord(1, b, 0, e);
            } else {
            	store.addRecord(b, 0, e);
            }
        } catch (RecordStoreFullException e1) {
        	e1.printStackTrace();
        } catch (RecordStoreNotFoundException e1) {
        	e1.printStackTrace();
        } catch (RecordStoreException e1) {
        	e1.printStackTrace();
        } finally {
        	try {
        		if (store != null) store.closeRecordStore();
        	} catch (RecordStoreException e1) {
        		e1.printStackTrace();
        	}
        }
    }

	/**
	 * Compares names case-insensitively. listRecordStores returns null when the suite owns no
	 * stores.
	 */
	public static boolean recordStoreExists(String name) {
        String names[] = RecordStore.listRecordStores();
        if (names == null) {
            return false;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].toLowerCase().equals(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Errors, including a missing store, are printed and not passed to the caller.
	 */
	public static void deleteRecordStore(String name) {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreNotFoundException e) {
        	e.printStackTrace();
        } catch (RecordStoreException e) {
        	e.printStackTrace();
        }
    }
	public RecordStoreHelper() {};
	public RecordStoreHelper(String text, String tag, Task action) {
		this.text = text; this.tag= tag; this.action = action;
	}
}
