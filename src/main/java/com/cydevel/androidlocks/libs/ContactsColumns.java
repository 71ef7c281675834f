/*
 * Names the contacts table's columns, plus the four-column projection LogDatabase uses to read
 * them.
 */
package com.cydevel.androidlocks.libs;

interface ContactsColumns {
    String ID = "_id";
    String PHONE = "phone";
    String NAME = "name";
    String EMAIL = "email";

    String[] CONTACTS_PROJECTION = new String[]{ID, PHONE, NAME, EMAIL};
}
