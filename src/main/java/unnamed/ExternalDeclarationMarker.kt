/*
 * A DeclarationMarker subtype that adds no members of its own.
 */
package unnamed

interface ExternalDeclarationMarker : DeclarationMarker
