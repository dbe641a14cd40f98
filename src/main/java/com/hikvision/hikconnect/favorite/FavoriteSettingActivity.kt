/*
 * Looks up the group in FavoriteManager's list by the id from the intent and closes if none
 * matches. Otherwise it shows the group's name and item count, and deletes the group by that id on
 * tap.
 */
package com.hikvision.hikconnect.favorite

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hikvision.hikconnect.R
import unnamed.FavoriteManager

/**
 * 收藏设置：分组名称与其中的通道数；可删除该分组。Opened with the group's id in "favorite_id".
 */
class FavoriteSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorite_setting_activity)
        // -1 stands for a missing extra; it finds nothing unless some group has that id, and the
        // screen closes.
        val id = intent.getLongExtra("favorite_id", -1)
        val favorite = FavoriteManager.getInstance().getFavorites().firstOrNull { it.id == id }
        if (favorite == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.favorite_name_tv).text = favorite.name
        findViewById<TextView>(R.id.favorite_count_tv).text = favorite.favoriteItemList.size.toString()
        findViewById<TextView>(R.id.favorite_delete_btn).setOnClickListener {
            // The screen finishes right after the delete call, with no confirmation step.
            FavoriteManager.getInstance().deleteFavorite(id)
            finish()
        }
    }
}
