/*
 * Breaks an HTML introduction into an ordered list of ResourceShortCodeItem entries, each holding
 * either a text piece or a ResourceShortcode built from a {_rsc-N-M_} token, plus a list-item flag
 * and prefix. updateWithResourceShortCodes finds each ul or ol block, passes the text around it to
 * addListItem, and passes each list item to addItem. addListItem hands text containing tokens on
 * to addShortCodesFromText. All entries go into one field list that is never cleared, so a second
 * call on the same instance appends to the first call's result and returns that same list.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes

import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortcode
import org.jsoup.Jsoup
import java.util.regex.Pattern

class ResourceShortCodeDataHandler {

    private var iListItemCount = 0

    /**
     * Matches tokens such as {_rsc-3-7_}; group 1 is the first number and group 2 the second, and
     * either run of digits may be empty.
     */
    private val shortcodesRegex = "\\{\\_rsc-(\\d*)-(\\d*)_\\}"
    private val pattern = Pattern.compile(shortcodesRegex, Pattern.MULTILINE)

    private val listItemRegEx = "<\\/li>|<li>"
    private val listItemPattern = Pattern.compile(listItemRegEx, Pattern.MULTILINE)

    private val listTypeRegex = "(<ol>|<ul>)"

    /**
     * Matches a whole ul or ol block whose li items are separated only by optional single
     * newlines; group 1 is the block, group 2 its opening tag and group 8 its closing tag, whose
     * type need not match the opening one.
     */
    private val listFinderRegex = "((<(?:ul|ol)>)((?:\\n|)((<li>)(.*)(<\\/li>)(?:\\n|)))*(<\\/(?:ul|ol)>))"
    private val listFinderPattern = Pattern.compile(listFinderRegex, Pattern.MULTILINE)

    /**
     * Because .* is greedy and stops at line breaks, items are found one by one only when each
     * sits on its own line.
     */
    private val listItemFinderRegex = "(?:<li>)(.*)(?:<\\/li>)"
    private val listItemFinderPattern = Pattern.compile(listItemFinderRegex, Pattern.MULTILINE)

    /**
     * Groups 1, 3, 4 and 5 are the text before, the two numbers and the text after the last token
     * in an item; group 6 is the whole item and is set only when it holds no token.
     */
    private val listItemValueFinderRegex = "(?:(.*)(\\{\\_rsc-(\\d*)-(\\d*)_\\})(.*))|(.*)"
    private val listItemValueFinderPattern = Pattern.compile(listItemValueFinderRegex, Pattern.MULTILINE)

    private val resourceShortCodeItems = ArrayList<ResourceShortCodeItem>()

    fun updateWithResourceShortCodes(iIntroduction: String): ArrayList<ResourceShortCodeItem> {

        var iListIndex = 0
        var isResultFinished = false

        val matchList = listFinderPattern.matcher(iIntroduction)

        while (matchList.find()) {

            val listString = matchList.group(1)

            //Split the text around the lists
            val arrayString = iIntroduction.split(listFinderPattern).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Piece k is the text between list k-1 and list k. An introduction that opens with a
            // list gets an empty first piece, which formatString turns into <p></p>.
            val iListRangeCount = arrayString.size

            //Handle the array of strings before the descriptor
            if (iListIndex == 0) addListItem(formatString(arrayString.getOrElse(iListIndex) { "" }))

            //If there is some text after then handle that as well
            var textAfterList = ""
            // After the increment, iListIndex points at the piece that follows the current list.
            iListIndex++
            if (iListRangeCount > iListIndex) {
                textAfterList = formatString(arrayString[iListIndex])
            }

            //Get the list items
            val bIsOrdered = matchList.group(2).equals("<ol>")

            // Removes every copy of the opening and closing tag strings, leaving only the li lines
            // for the item matcher.
            val bareListStr = listString.replace(matchList.group(2), "").replace(matchList.group(8), "")

            var listType = "<ul>"
            var listCloser = "</ul>"

            var listItemType = "<li>"
            var listItemPrefix = ""

            val matchListItems = listItemFinderPattern.matcher(bareListStr)

            var listItemCloser = "</li>"
            var listItemCount = 1

            while (matchListItems.find()) {

                val listItemHtml = matchListItems.group(1)
                listItemPrefix = ""

                // Unordered pieces are wrapped as single-item ul blocks, while ordered ones lose
                // all tags and get a "N. " prefix; once set, these strings stay empty for the rest
                // of this list.
                if (bIsOrdered) {
                    listItemPrefix = "${listItemCount}. "
                    listItemType = ""
                    listItemCloser = ""
                    listType = ""
                    listCloser = ""
                }

                val matchListItemValues = listItemValueFinderPattern.matcher(listItemHtml)

                // This always succeeds, since the second alternative can match an empty string.
                // When that alternative matches, groups 1 to 5 are null.
                if (matchListItemValues.find()) {

                    // Jsoup text() drops markup and trims whitespace, so a piece made only of tags
                    // or spaces does not count as text.
                    val listHasText = if (matchListItemValues.group(1)?.isNotEmpty() == true) {
                        Jsoup.parse(matchListItemValues.group(1)).text() != ""
                    } else {
                        false
                    }

                    val listHasShortCode =
                        matchListItemValues.group(3)?.isNotEmpty() == true && matchListItemValues.group(
                            4
                        )?.isNotEmpty() == true

                    val listHasTextAfterShortCode =
                        matchListItemValues.group(5)?.isNotEmpty() == true

                    val listHasTextBeforeShortCode =
                        matchListItemValues.group(6)?.isNotEmpty() == true

                    if (listHasText) {

                        val listItemString =
                            listType + listItemType + matchListItemValues.group(1) + listItemCloser + listCloser

                        //Add any string item
                        addItem(textResource = listItemString, isListItem = true, listItemPrefix = listItemPrefix)
                        // Cleared so that the number or bullet appears only on the first entry
                        // emitted for this item.
                        listItemPrefix = ""
                    }

                    // For ordered item 2 "Read {_rsc-3-7_} now", this emits "Read " with prefix
                    // "2. ", then ResourceShortcode(7, 3) and " now", both with empty prefixes.
                    if (listHasShortCode) {

                        // Do RSC
                        val intCategoryId = matchListItemValues.group(3)!!.toInt()
                        // The !! operators hold because listHasShortCode checked both groups; a
                        // digit run too long for Int makes toInt throw.
                        val intResourceId = matchListItemValues.group(4)!!.toInt()

                        //An unordered item holding only a shortcode gets an empty bullet as its prefix

                        if (!bIsOrdered && !listHasText) {
                            listItemPrefix = "<ul><li>\u200b</li></ul>"
                        }

                        // A zero in either number means no shortcode entry is added.
                        if (intResourceId != 0 && intCategoryId != 0) {
                            addItem(
                                resourceShortcode = ResourceShortcode(
                                    intResourceId,
                                    intCategoryId
                                ),
                                isListItem = true,
                                listItemPrefix = listItemPrefix
                            )

                            listItemPrefix = ""
                        }

                    }

                    if (listHasTextAfterShortCode) {

                        // Any prefix still set after a shortcode is dropped here. Text after a
                        // token is not checked with Jsoup, so whitespace alone is still emitted.
                        if (listHasShortCode) {
                            listItemPrefix = ""
                        }

                        val listItemString =
                            listType + listItemType + matchListItemValues.group(5) + listItemCloser + listCloser

                        //Add any string item
                        addItem(textResource = listItemString, isListItem = true, listItemPrefix = listItemPrefix)
                    }

                    // Group 6 is set only for an item with no token, so this emits the whole item
                    // text.
                    if (listHasTextBeforeShortCode) {
                        val listItemString =
                            listType + listItemType + matchListItemValues.group(6) + listItemCloser + listCloser

                        //Add any string item
                        addItem(textResource = listItemString, isListItem = true, listItemPrefix = listItemPrefix)

                    }
                }
                listItemCount++
                iListItemCount++
            }
            //add any postString
            addListItem(textAfterList)
            isResultFinished = true
        }

        // matches() resets the matcher and tests whether the entire input is one list. In either
        // case, the introduction is added whole only when no list was found.
        if (!matchList.matches()) {
            //Add first group if there is not list.
            if (!isResultFinished) addListItem(iIntroduction)
        }

        // Returns the field itself, holding entries from every call so far.
        return resourceShortCodeItems
    }


    private fun addListItem(string: String) {
        // Text holding a token is split around the tokens. Other text is added unless it equals
        // the last entry's text, which stops the same piece being emitted twice in a row.
        if (pattern.matcher(string).find()) {
            //Has RS Message
            //Split out RSC's
            addShortCodesFromText(string)
        } else {
            if (resourceShortCodeItems.size != 0) {
                if ((resourceShortCodeItems[resourceShortCodeItems.size - 1].textResource == null) ||
                    (resourceShortCodeItems[resourceShortCodeItems.size - 1].textResource != string)
                ) {
                    addItem(textResource = string)
                }
            } else {
                addItem(textResource = string)
            }
        }
    }

    private fun addShortCodesFromText(string: String) {

        val shortcodeMatcher = pattern.matcher(string)
        var pieceIndex = 0

        while (shortcodeMatcher.find()) {

            //Get the string from the array of strings
            val textBefore = formatString(string.split(pattern).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(pieceIndex) { "" })
            // A token at the very end leaves no trailing piece, so getOrElse gives "", and
            // formatString turns that into <p></p>.
            val textAfter = formatString(string.split(pattern).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(pieceIndex + 1) { "" })

            // Each later piece was already added as the previous token's textAfter, so it is
            // skipped when it equals the last entry. For "A{_rsc-1-2_}B{_rsc-3-4_}C" the entries
            // are <p>A</p>, shortcode (2, 1), <p>B</p>, shortcode (4, 3) and <p>C</p>.
            if (pieceIndex != 0) {
                if ((resourceShortCodeItems[resourceShortCodeItems.size - 1].textResource != null) &&
                    (resourceShortCodeItems[resourceShortCodeItems.size - 1].textResource != textBefore)
                ) {
                    addItem(textResource = textBefore)
                }
            } else {
                addItem(textResource = textBefore)
            }

            // Tokens with an empty number, or with a zero in either number, yield no shortcode
            // entry, but the text after them is still added.
            if (shortcodeMatcher.group(1) != "" && shortcodeMatcher.group(2) != "") {
                val intCategoryId = shortcodeMatcher.group(1).toInt()
                val intResourceId = shortcodeMatcher.group(2).toInt()

                if (intResourceId != 0 && intCategoryId != 0) addItem(
                    resourceShortcode =  ResourceShortcode(
                        intResourceId,
                        intCategoryId
                    )
                )
            }

            //Add any string item after
            addItem(textResource = textAfter)
            pieceIndex += 1

        }

    }

    /**
     * Appends one entry; any field not passed stays null.
     */
    private fun addItem(
        textResource: String? = null,
        resourceShortcode: ResourceShortcode? = null,
        isListItem: Boolean? = null,
        listItemPrefix: String? = null,
        listItemSuffix: String? = null
    ) {
        resourceShortCodeItems.add(
            ResourceShortCodeItem(
                textResource,
                resourceShortcode,
                isListItem,
                listItemPrefix,
                listItemSuffix
            )
        )
    }

    private fun formatString(string: String): String {

        // Checks run on the unwrapped input, so "<li>x</li>" becomes "<p><ul><li>x</li></ul></p>",
        // while "<p>hi" only gains a closing "</p>".
        var strFormatString = if (isListItem(string)) formatListItems(string) else string

        //Just do some checks on wrappers so we don't get duplicated html  <p><p> etc
        if (!string.startsWith("<p>")) {
            strFormatString = "<p>$strFormatString"
        }
        if (!string.endsWith("</p>")) {
            strFormatString = "$strFormatString</p>"
        }

        return strFormatString
    }

    private fun isListItem(string: String): Boolean {
        val matcher = listItemPattern.matcher(string)
        return matcher.find()
    }

    private fun formatListItems(string: String): String {
        return "<ul>$string</ul>"
    }
    /**
     * Also true for tokens with empty numbers, such as {_rsc--_}, which
     * updateWithResourceShortCodes turns into no shortcode entry.
     */
    fun hasShortcodes(introduction: String): Boolean {
        val shortcodeMatcher = pattern.matcher(introduction)
        return shortcodeMatcher.find()
    }

    /**
     * Removes every token, including ones with empty numbers, and leaves the surrounding text and
     * markup untouched.
     */
    fun shortcodeRemover(string: String): String {
        return pattern.matcher(string).replaceAll("")
    }
}
