/*
 * Stands in for the back office of the app's backend server, where a doctor files the report of a
 * record: the heart rates come from the recording itself (R peaks found in its 12-bit samples),
 * and the report is also written as a one-page PDF.
 */
package stubserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static stubserver.Store.map;

final class Report {

    /** The report of a record in the shape the detail answer carries; its PDF is written to pdf. */
    static Map<String, Object> make(Map<String, Object> r, byte[] recording, String sn, Path pdf, String pdfUrl)
            throws IOException {
        // Frames of 19 bytes, ten 12-bit samples in bytes 2 to 16, as the recorder sends them.
        int[] x = new int[recording.length / 19 * 10];
        for (int i = 0; i < x.length / 2; i++) {
            int o = i / 5 * 19 + 2 + i % 5 * 3;
            x[2 * i] = (recording[o] & 0xff) | (recording[o + 1] & 0xf) << 8;
            x[2 * i + 1] = (recording[o + 1] & 0xff) >> 4 | (recording[o + 2] & 0xff) << 4;
        }
        long seconds = Long.parseLong((String) r.get("long_time"));
        double rate = seconds > 0 && x.length > 0 ? (double) x.length / seconds : 250;
        // R peaks: local maxima above 60% of the way from the mean to the 99th percentile, at
        // least 0.25 s apart.
        int[] sorted = x.clone();
        Arrays.sort(sorted);
        double mean = Arrays.stream(x).average().orElse(0);
        double threshold = mean + 0.6 * ((sorted.length == 0 ? 0 : sorted[sorted.length * 99 / 100]) - mean);
        List<Integer> peaks = new ArrayList<>();
        for (int i = 1; i < x.length - 1; i++) {
            if (x[i] > threshold && x[i] >= x[i - 1] && x[i] > x[i + 1]
                    && (peaks.isEmpty() || i - peaks.get(peaks.size() - 1) >= 0.25 * rate)) {
                peaks.add(i);
            }
        }
        int ave = 0, max = 0, min = 0;
        String maxTime = "", minTime = "";
        long start = (Long) r.get("start_unix");
        for (int k = 1; k < peaks.size(); k++) {
            int bpm = (int) Math.round(60 * rate / (peaks.get(k) - peaks.get(k - 1)));
            String time = Store.at(start + (long) (peaks.get(k) / rate)).format(Store.TIME);
            if (bpm > max) {
                max = bpm;
                maxTime = time;
            }
            if (min == 0 || bpm < min) {
                min = bpm;
                minTime = time;
            }
        }
        if (peaks.size() > 1) {
            ave = (int) Math.round(60 * rate * (peaks.size() - 1) / (peaks.get(peaks.size() - 1) - peaks.get(0)));
        }
        String finding = peaks.size() < 2 ? "未检出有效心搏，请重新采集" : ave < 60 ? "心率偏慢" : ave > 100 ? "心率偏快" : "心率正常";
        String now = Store.now();
        Files.write(pdf, pdf("ECG report " + sn, "Record " + r.get("id") + ", device " + r.get("device_sn"),
                "Start " + r.get("start_time") + ", length " + seconds + " s", "Beats " + peaks.size(),
                "Average heart rate " + ave + " bpm", "Highest " + max + " bpm at " + maxTime,
                "Lowest " + min + " bpm at " + minTime, "Issued " + now));
        return map("heart_report", map("report_sn", sn, "realname", r.get("realname"), "start_time", r.get("start_time"),
                        "add_time", r.get("add_time"), "age", r.get("age"), "gender", r.get("gender"),
                        "record_length", r.get("long_time"),
                        "diagnosis", "平均心率 " + ave + " 次/分，" + finding + "\\n最高心率 " + max + " 次/分，最低心率 " + min + " 次/分",
                        "hospital_name", "心电判读中心", "report_time", now, "report_site_url", pdfUrl),
                "heart_rate", map("heart_beat_total", peaks.size(), "ave_heart_rate", ave, "max_heart_rate", max,
                        "max_heart_rate_time", maxTime, "min_heart_rate", min, "min_heart_rate_time", minTime),
                "hear_room", map("room_total", 0, "room_single", 0),
                "hear_svr", map("svr_total", 0, "svr_single", 0));
    }

    /** A one-page PDF with the given lines (ASCII, Helvetica). */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 780 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int at = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(at).append("\n%%EOF\n");
        return out.toString().getBytes(US_ASCII);
    }
}
