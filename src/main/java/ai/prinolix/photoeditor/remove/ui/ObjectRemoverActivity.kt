/*
 * Hosts the remover screen and passes its result back to the caller. The premium flag and image
 * string from the launching intent are copied into a new RemoverFragment's arguments, but only on
 * first creation, so after recreation the restored fragment is not added again.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.add
import androidx.fragment.app.commit

/**
 * Layout and feature id are handed to BaseActivity; the fragment is added into
 * R.id.fragment_container_view from that layout.
 */
class ObjectRemoverActivity : BaseActivity(R.layout.activity_remover, 13) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.commit {
            setReorderingAllowed(true)
            val isPremium = intent.getBooleanExtra("is_premium", false)
            val object_image = intent.getStringExtra("object_image")
            val configurations = Bundle().apply {
                putBoolean("is_premium", isPremium)
                putString("object_image", object_image)
            }
            add<RemoverFragment>(R.id.fragment_container_view, args = configurations)
        }
        // Registered on every creation, so a recreated activity still receives the result. Its
        // extras are copied unchanged into the returned intent before finishing with RESULT_OK.
        supportFragmentManager.setFragmentResultListener("object_result", this) { _, result ->
            setResult(Activity.RESULT_OK, Intent().putExtras(result))
            finish()
        }
    }
}
