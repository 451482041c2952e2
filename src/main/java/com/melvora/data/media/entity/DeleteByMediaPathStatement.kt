/*
 * Holds one reusable DELETE statement that removes every media row whose path equals the bound
 * argument.
 */
package com.melvora.data.media.entity

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByMediaPathStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM media WHERE media_path = ?"
}
