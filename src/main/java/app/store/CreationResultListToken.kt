/*
 * Supplies Gson with the generic list type used to read stored creation results.
 */
package app.store

import com.evsavex.gpt.logic.model.CreationResultBean
import com.google.gson.reflect.TypeToken

class CreationResultListToken : TypeToken<MutableList<CreationResultBean>>()
