/*
 * Reads contact details through the application's ContentResolver: the id and display name from a
 * contact uri, and the photo, phone number and email for a contact id. The id returned by
 * retrieveContactId is the value the other three lookups take. The number and email lookups scan
 * every row for the contact. They prefer home, then mobile, then work, and otherwise fall back to
 * the last row of any other type.
 */
package dk.alririo.common.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;

import java.io.IOException;
import java.io.InputStream;

public class PhonebookUtils {

    public static String retrieveContactId(Uri uri) {
        // Returns an empty string, not null, when the query finds no rows.
        String contactId = "";
        Cursor cursor = BaseApplicationController.getInstance().getContentResolver().query(uri,
                new String[]{ContactsContract.Contacts._ID}, null, null, null);
        if (cursor.moveToFirst()) {
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursor.close();
        return contactId;
    }

    public static Bitmap retrieveContactPhoto(String contactId) {
        Context context = BaseApplicationController.getInstance();
        Bitmap photo = null;

        try {
            // contactId must parse as a long; a non-numeric value throws NumberFormatException,
            // which the IOException handler does not catch. A contact without a photo yields a
            // null stream and a null result.
            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                    context.getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactId)));

            if (inputStream != null) {
                photo = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (IOException e) {
            LogsHandler.logException(e);
        }

        return photo;
    }

    public static String retrieveContactNumber(String contactId) {
        String HomeMobile = null;
        String Mobile = null;
        String WorkMobile = null;
        String number = null;

        ContentResolver contentResolver = BaseApplicationController.getInstance().getContentResolver();
        // Getting Contacts
        try (Cursor cur = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {

            if (cur != null) {
                // When several rows share a type, the last one read wins that slot. The variable
                // number collects only rows of the other types.
                while (cur.moveToNext()) {
                    String num = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    int type = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    switch (type) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                            HomeMobile = num;
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            Mobile = num;
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                            WorkMobile = num;
                            break;
                        default:
                            number = num;
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // A failing query is logged, and whatever was collected before the failure is still
            // used.
            LogsHandler.logException(e);
        }

        // Picks by priority: for example, rows WORK then HOME return the home number. An empty
        // home value is skipped in favour of mobile. With none of the three, the last number of
        // another type is returned, or null.
        if (!TextUtils.isEmpty(HomeMobile)) {
            number = HomeMobile;
        } else if (!TextUtils.isEmpty(Mobile)) {
            number = Mobile;
        } else if (!TextUtils.isEmpty(WorkMobile)) {
            number = WorkMobile;
        }
        return number;
    }

    public static String retrieveContactEmail(String contactId) {
        String HomeEmail = null;
        String MobileEmail = null;
        String WorkEmail = null;
        String email = null;

        ContentResolver contentResolver = BaseApplicationController.getInstance().getContentResolver();
        // Getting contact emails
        try (Cursor cur = contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null)) {

            if (cur != null) {
                // The same scan as for numbers, run over the email rows; each address is read from
                // the DATA column.
                while (cur.moveToNext()) {
                    String num = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    int type = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));

                    switch (type) {
                        case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                            HomeEmail = num;
                            break;
                        case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                            MobileEmail = num;
                            break;
                        case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                            WorkEmail = num;
                            break;
                        default:
                            email = num;
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
        }

        // Home beats mobile, which beats work. Otherwise the last email of any other type is
        // returned, or null.
        if (!TextUtils.isEmpty(HomeEmail)) {
            email = HomeEmail;
        } else if (!TextUtils.isEmpty(MobileEmail)) {
            email = MobileEmail;
        } else if (!TextUtils.isEmpty(WorkEmail)) {
            email = WorkEmail;
        }
        return email;
    }

    public static String retrieveContactName(Uri uri) {
        String name = null;

        // All columns are requested, but only DISPLAY_NAME of the first row is read. Returns null
        // when there are no rows.
        final Cursor cursor = BaseApplicationController.getInstance().getContentResolver()
                .query(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        return name;
    }
}
