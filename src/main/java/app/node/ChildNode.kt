/*
 * Tree node holding only its children; a leaf has an empty list.
 */
package app.node

class ChildNode(val children: List<ChildNode>)
