/*
 * Static JSON helpers: one reads an optional string value, and one pretty-prints a JSON string
 * with tab indentation for debug output.
 */
package com.sysato.android.logger.info;

import org.json.JSONException;
import org.json.JSONObject;

import com.sysato.android.logger.DebugLogger;

public class JsonUtils {

  /**
   * Returns null both when the key is absent and when it maps to JSON null, so callers need only
   * one null check.
   */
  public static String optionalStringKey(JSONObject from, String key) throws JSONException {
    if (from.has(key) && !from.isNull(key)) {
      return from.getString(key);
    } else {
      return null;
    }
  }

  /**
   * 拼接缩进
   *
   * @param sb 字符串拼接器
   * @param indentCount 预设的层级
   */
  private static void addIndentBlank(StringBuilder sb, int indentCount) {
    // The loop does nothing for zero or negative counts, so an unbalanced closing bracket just
    // gets no indentation.
    try {
      for (int i = 0; i < indentCount; i++) {
        sb.append('\t');
      }
    } catch (Exception e) {
      DebugLogger.INSTANCE.printStackTrace(e);
    }
  }

  /**
   * 转换为标准 json 格式字符串
   *
   * @param json 待转换的文本
   * @return 标准的 json 格式字符串
   */
  public static String formatJson(String json) {
    try {
      // Null and empty input give an empty string, the same value returned when formatting fails.
      if (json == null || "".equals(json)) {
        return "";
      }
      StringBuilder sb = new StringBuilder();
      char last = '\0';
      char current = '\0';
      int indent = 0;
      // Brackets and commas inside a quoted string are copied as is and do not change the
      // indentation. For example, {"a":1,"b":[2]} becomes "{", then a tab and "a":1, with each
      // later element on its own line, ending in "\t]" and "}".
      boolean isInQuotationMarks = false;
      boolean escaped = false;
      for (int i = 0; i < json.length(); i++) {
        last = current;
        current = json.charAt(i);
        boolean isEscaped = escaped;
        escaped = current == '\\' && !isEscaped;
        switch (current) {
          case '"': // 遇到双引号
            // A quote escaped by a backslash does not toggle the in-string state.
            if (!isEscaped) {
              isInQuotationMarks = !isInQuotationMarks;
            }
            sb.append(current);
            break;
          case '{':
          case '[':
            sb.append(current); // 遇到括号<code>[</code>或<code>{</code>，缩进
            if (!isInQuotationMarks) {
              sb.append('\n');
              indent++;
              addIndentBlank(sb, indent);
            }
            break;
          case '}':
          case ']':
            if (!isInQuotationMarks) {
              sb.append('\n'); // 遇到括号<code>]</code>或<code>}</code>，换行
              indent--;
              addIndentBlank(sb, indent);
            }
            sb.append(current);
            break;
          case ',': // 遇到逗号
            sb.append(current);
            // A comma outside quotes starts a new line at the current depth, without changing that
            // depth.
            if (last != '\\' && !isInQuotationMarks) {
              sb.append('\n'); // 非引号内换行
              addIndentBlank(sb, indent);
            }
            break;
          // Backslashes are dropped from the output. They are still kept in last, which is how the
          // comma case detects an escape; the quote case tracks escapes in isEscaped.
          case '\\': // 反斜杠不输出
            break;
          default:
            sb.append(current);
            break;
        }
      }
      return sb.toString();
    } catch (Exception e) {
      DebugLogger.INSTANCE.printStackTrace(e);
    }
    return "";
  }
}
