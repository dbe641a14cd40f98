/*
 * Loads phone area entries (id, name, telephone code) from an XML asset through an Observable and
 * hands them to the view. AreaXmlLoader is the source: it parses the asset, builds one AreaItem
 * per bean element, sorts them and emits the whole list once before completing, or emits an error
 * if reading or parsing fails. AreaObserver is the consumer: it appends the list to the
 * presenter's areaItems, passes that list to the view, and hides the loading indicator on
 * completion or error.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.phone.area

import android.content.Context
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import io.reactivex.observers.DefaultObserver
import java.io.IOException
import java.util.Comparator
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.xml.sax.SAXException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AreaSelectPresenter(val view: AreaSelectContract.View2, private val context: Context
) :
    BasePresenter(view),AreaSelectContract.Presenter {
    /**
     * AreaObserver only appends to this list and never clears it, so a second emission adds to the
     * first.
     */
    private val areaItems= mutableListOf<AreaItem>()


    /**
     * Reads the areas from the areas.xml asset, sorted by name.
     */
    internal class AreaXmlLoader(private val presenter: AreaSelectPresenter) :
        ObservableOnSubscribe<List<AreaItem>> {


        override fun subscribe(emitter: ObservableEmitter<List<AreaItem>>) {
            val areaItems = mutableListOf<AreaItem>()
            try {
                val parserFactory = DocumentBuilderFactory.newInstance()
                val parser = parserFactory.newDocumentBuilder()
                val inputStream = presenter.context.assets.open("areas.xml")
                val dom = parser.parse(inputStream)
                val root = dom.documentElement
                val nodes = root.getElementsByTagName("bean")
                val length = nodes.length

                for (i in 0 until length) {
                    val item = AreaItem()
                    val node = nodes.item(i) as Element
                    // getElementsByTagName searches all descendants, so property elements at any
                    // depth under the bean are read; a bean with none of the three properties
                    // still yields an AreaItem with default values.
                    val filterNodes = node.getElementsByTagName("property")
                    val filterLength = filterNodes.length

                    for (j in 0 until filterLength) {
                        val filterNode = filterNodes.item(j) as Element
                        val attributeName = filterNode.getAttribute("name")
                        // If a bean repeats a property name, the later value overwrites the
                        // earlier one.
                        if ("id" == attributeName) {
                            item.id = Integer.valueOf(filterNode.getAttribute("value"))
                        }
                        if ("name" == attributeName) {
                            item.name =
                                    filterNode.getAttribute("value")
                        }

                        if ("telephoneCode" == attributeName) {
                            item.telephoneCode = filterNode.getAttribute("value")
                        }
                    }
                    areaItems.add(item)
                }

                // compareValues orders a null name before any non-null name; lists of zero or one
                // item skip sorting.
                if (areaItems.size > 1) {
                    areaItems.sortWith(Comparator { o1, o2 -> compareValues(o1.name, o2.name) })
                }

                inputStream.close()
                emitter.onNext(areaItems)
                emitter.onComplete()
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
                emitter.onError(e)
            } catch (e: IOException) {
                e.printStackTrace()
                emitter.onError(e)
            } catch (e: SAXException) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    internal class AreaObserver(private val presenter: AreaSelectPresenter) :
        DefaultObserver<List<AreaItem>>() {
        override fun onNext(t: List<AreaItem>) {
            // Appends rather than replaces, then gives the view the presenter's own list, not t.
            presenter.areaItems.addAll(t)
            presenter.view.showAreas(presenter.areaItems)
        }

        override fun onError(e: Throwable) {
            // On error no list reaches the view; only the loading indicator is hidden.
            presenter.view.hideLoading()
        }

        override fun onComplete() {
            presenter.view.hideLoading()
        }

    }
}
