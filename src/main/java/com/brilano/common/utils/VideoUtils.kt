/*
 * Parses SRT subtitle text into SrtSubtitle entries, and decides from a VideoEntity and the
 * current user's VIP flag what isJumpAd returns. Both parsers treat the lines as a small state
 * machine. A blank line closes the current cue, the first line of a cue is its number, and the
 * first line containing the arrow sets the start and end seconds. Any later lines are text, and
 * times go through convertSrtTimeToSeconds.
 */
package com.brilano.common.utils

import android.content.Context
import com.brilano.common.entity.VideoEntity
import com.brilano.provider.UserProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object VideoUtils {

    /**
     * Reads an asset file line by line. A non-numeric cue number or an unreadable file stops
     * parsing and returns the cues completed so far, because both exceptions are caught and only
     * printed.
     */
    fun parseSrtFromAssets(context: Context, filename: String?): List<SrtSubtitle> {
        val subtitles: MutableList<SrtSubtitle> = ArrayList()
        val assetManager = context.assets
        try {
            val inputStream = assetManager.open(filename!!)
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String? = ""
            var subtitle: SrtSubtitle? = null
            val content = StringBuilder()
            while ((reader.readLine().also { line = it }) != null) {
                // the trimmed line is only used for the blank check; parsing uses the raw line
                if (line!!.trim { it <= ' ' }.isEmpty()) {
                    if (subtitle != null) {
                        subtitle.content = content.toString().trim { it <= ' ' }
                        subtitles.add(subtitle)
                        content.setLength(0)
                        subtitle = null
                    }
                } else if (subtitle == null) {
                    subtitle = SrtSubtitle()
                    subtitle.number = line!!.toInt()
                } else if (subtitle.startTime == 0 && line!!.contains("-->")) {
                    val parts = line!!.split(" --> ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    subtitle.startTime = convertSrtTimeToSeconds(parts[0])
                    subtitle.endTime = convertSrtTimeToSeconds(parts[1])
                } else {
                    content.append(line).append("\n")
                }
            }
            // At end of file the last cue is kept only if it has text, since a file without a
            // trailing blank line never reaches the close branch above.
            if (subtitle != null && content.isNotEmpty()) {
                subtitle.content = content.toString().trim { it <= ' ' }
                subtitles.add(subtitle)
            }
            reader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return subtitles
    }

    /**
     * 解析 SRT 字幕内容，返回字幕列表。
     * @param srtContent 原始字幕字符串，可能包含 \n 换行
     * @return List<SrtSubtitle> 每条字幕的编号、起止时间、文本内容
     */
     fun parseSrtContent(srtContent: String): List<SrtSubtitle> {
        val subtitles = mutableListOf<SrtSubtitle>()
        // Trailing empty strings are dropped. Each line is then trimmed, which also strips the
        // carriage returns left by CRLF line endings.
        val lines = srtContent.split("\n").dropLastWhile { it.isEmpty() }

        var currentSubtitle: SrtSubtitle? = null

        lines.forEach { line ->
            val trimmedLine = line.trim { it <= ' ' }

            if (trimmedLine.isEmpty()) {
                if (currentSubtitle != null) {
                    subtitles.add(currentSubtitle!!)
                    currentSubtitle = null
                }
                return@forEach
            }

            if (currentSubtitle == null) {
                currentSubtitle = SrtSubtitle()
                // Unlike the asset parser, a non-numeric number line here throws
                // NumberFormatException to the caller.
                currentSubtitle!!.number = trimmedLine.toInt()
            } else if (currentSubtitle!!.startTime == 0 && trimmedLine.contains("-->")) {
                val timeParts = trimmedLine.split(" --> ").dropLastWhile { it.isEmpty() }
                if (timeParts.isNotEmpty()) {
                    currentSubtitle!!.startTime = convertSrtTimeToSeconds(timeParts[0])
                }
                if (timeParts.size > 1) {
                    currentSubtitle!!.endTime = convertSrtTimeToSeconds(timeParts[1])
                }
            } else {
                currentSubtitle!!.appendTextLine(trimmedLine)
            }
        }

        // 添加最后一条字幕
        if (currentSubtitle != null) {
            // The last cue is kept even if it has no text lines, unlike the asset parser's final
            // check.
            subtitles.add(currentSubtitle!!)
        }

        return subtitles
    }


    /**
     * Splits on colons and the comma, so 01:02:03,500 becomes 3600 + 120 + 3 + 0.5 = 3723.5,
     * truncated to 3723. Any malformed string yields 0.
     */
    private fun convertSrtTimeToSeconds(timeStr: String): Int {
        try {
            val parts = timeStr.split(":|,".toRegex()).dropLastWhile { it.isEmpty() }

            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            val seconds = parts[2].toInt()
            val milliseconds = parts[3].toInt()
            return (hours * 3600 + minutes * 60 + seconds + milliseconds / 1000.0).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Returns false for a null entity, when is_vip is the string 0, when unlock is 1, or when the
     * current user is VIP; otherwise it returns true. A null UserProvider instance counts as not
     * VIP.
     */
    fun isJumpAd(entity: VideoEntity?) : Boolean{

        /*
       // is_vip 判断是否VIP 1 是VIP 0 否
        unlock 判断是否解锁 1 解锁 0 未解锁
       * */
        entity?.apply {
            if (is_vip == "0") return false
            if (unlock == 1) return false
            if (UserProvider.instance?.isUserVip == true) return false
            return true
        }
        return false
    }

}
