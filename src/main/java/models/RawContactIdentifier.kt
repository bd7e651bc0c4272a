/*
 * One raw contact's id, source id and account, each of which may be null.
 */
package models

import accounts.Account

data class RawContactIdentifier(val rawContactId: String?, val sourceId: String?, val account: Account?)
