// Stand-in for play-services-oss-licenses (com.google.android.gms.oss.licenses): no registry here
// serves it. Written from the app's caller (BaseApplication's licence shortcut).
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

/**
 * Lists the licences of the libraries the app is built with; a tap opens one licence's text.
 *
 * The licences come from two raw resources of the app: `third_party_licenses`, all the texts one
 * after another, and `third_party_license_metadata`, one line a library, "start:length name",
 * where start and length are byte offsets into the texts. Without them the list is empty.
 */
class OssLicensesMenuActivity : Activity() {

    private class Entry(val name: String, val start: Int, val length: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entries = readEntries()
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        val entry = entries.getOrNull(index)
        if (entry != null) {
            title = entry.name
            val text = TextView(this).apply {
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setTextIsSelectable(true)
                text = readText(entry)
            }
            setContentView(ScrollView(this).apply { addView(text) })
        } else {
            val list = ListView(this).apply {
                adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, entries.map { it.name })
                // A tap reopens this activity with the entry's index, whereas the library opens
                // its separate licence-text activity.
                setOnItemClickListener { _, _, position, _ ->
                    startActivity(Intent(this@OssLicensesMenuActivity, OssLicensesMenuActivity::class.java).putExtra(EXTRA_INDEX, position))
                }
            }
            setContentView(list)
        }
    }

    private fun rawBytes(name: String): ByteArray? {
        val id = resources.getIdentifier(name, "raw", packageName)
        if (id == 0) {
            return null
        }
        return resources.openRawResource(id).use { it.readBytes() }
    }

    private fun readEntries(): List<Entry> {
        val metadata = rawBytes(METADATA) ?: return emptyList()
        return String(metadata, Charsets.UTF_8).lineSequence().mapNotNull { line ->
            val space = line.indexOf(' ')
            val colon = line.indexOf(':')
            if (space < 0 || colon !in 1 until space) return@mapNotNull null
            val start = line.substring(0, colon).toIntOrNull() ?: return@mapNotNull null
            val length = line.substring(colon + 1, space).toIntOrNull() ?: return@mapNotNull null
            Entry(line.substring(space + 1).trim(), start, length)
        }.sortedBy { it.name.lowercase() }.toList()
    }

    private fun readText(entry: Entry): String {
        val texts = rawBytes(LICENSES) ?: return ""
        val start = entry.start.coerceIn(0, texts.size)
        val end = (entry.start + entry.length).coerceIn(start, texts.size)
        return String(texts, start, end - start, Charsets.UTF_8)
    }

    private companion object {
        const val METADATA = "third_party_license_metadata"
        const val LICENSES = "third_party_licenses"
        const val EXTRA_INDEX = "license_index"
        const val PADDING = 32
    }
}
