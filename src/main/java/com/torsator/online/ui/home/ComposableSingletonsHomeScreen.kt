/*
 * Supplies two ready-made composable lambdas for the home screen: a logout icon drawn from
 * hand-built vector path data, and an aerial image that fills its area. The icon's ImageVector is
 * built on the first composition of logoutIcon and kept in the private exitIcon field. Later
 * compositions reuse that vector instead of rebuilding the paths. The image lambda has a
 * ColumnScope receiver, so it can only be invoked inside a column scope.
 */
package com.torsator.online.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torsator.online.R

/**
 * Singletons do HomeScreen (lambdas Composable que nao capturam estado).
 */
object ComposableSingletonsHomeScreen {

    // Icone "Filled.ExitToApp", construido uma vez e reaproveitado
    private var exitIcon: ImageVector? = null

    internal val logoutIcon: @Composable () -> Unit = {
        Icon(
            imageVector = exitIcon ?: run {
                // The viewport matches the 24 dp default size, so one path unit equals one dp when
                // the icon is drawn at default size.
                val builder = ImageVector.Builder(
                    name = "Filled.ExitToApp",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    // Icon applies its own tint over the black fill, by default the current
                    // content colour. Because stroke is null, the stroke width, cap, join and
                    // miter values have no visible effect.
                    addPath(
                        pathData = PathBuilder().apply {
                            // The first subpath is the arrow head. It goes from (10.09, 15.59) to
                            // (11.5, 17), then by (5, -5) to the tip at (16.5, 12), then back to
                            // (11.5, 7), and then to (10.09, 8.41).
                            moveTo(
                                x = 10.09f,
                                y = 15.59f
                            )
                            lineTo(
                                x = 11.5f,
                                y = 17.0f
                            )
                            lineToRelative(
                                dx = 5.0f,
                                dy = -5.0f
                            )
                            lineToRelative(
                                dx = -5.0f,
                                dy = -5.0f
                            )
                            lineToRelative(
                                dx = -1.41f,
                                dy = 1.41f
                            )
                            // The shaft runs from (12.67, 11) left to (3, 11), down to (3, 13),
                            // right to (12.67, 13), and then by (-2.58, 2.59) back to (10.09,
                            // 15.59), which close() joins.
                            lineTo(
                                x = 12.67f,
                                y = 11.0f
                            )
                            horizontalLineTo(
                                x = 3.0f
                            )
                            verticalLineToRelative(2.0f)
                            horizontalLineToRelative(
                                dx = 9.67f
                            )
                            lineToRelative(
                                dx = -2.58f,
                                dy = 2.59f
                            )
                            close()
                            // The second subpath is a frame from (3, 3) to (21, 21) with rounded
                            // outer corners.
                            moveTo(
                                x = 19.0f,
                                y = 3.0f
                            )
                            horizontalLineTo(
                                x = 5.0f
                            )
                            curveToRelative(
                                dx1 = -1.11f,
                                dy1 = 0.0f,
                                dx2 = -2.0f,
                                dy2 = 0.9f,
                                dx3 = -2.0f,
                                dy3 = 2.0f
                            )
                            verticalLineToRelative(4.0f)
                            horizontalLineToRelative(
                                dx = 2.0f
                            )
                            // From (5, 9) the outline turns inward along the inner edge (5, 5),
                            // (19, 5), (19, 19), (5, 19), which makes the frame 2 units thick.
                            verticalLineTo(
                                y = 5.0f
                            )
                            horizontalLineToRelative(
                                dx = 14.0f
                            )
                            verticalLineToRelative(14.0f)
                            horizontalLineTo(
                                x = 5.0f
                            )
                            // The path goes back up to (5, 15) and out to (3, 15). This leaves the
                            // left edge open between y = 9 and y = 15, where the shaft (y = 11 to
                            // 13) passes through.
                            verticalLineToRelative(
                                dy = -4.0f
                            )
                            horizontalLineTo(
                                x = 3.0f
                            )
                            verticalLineToRelative(4.0f)
                            curveToRelative(
                                dx1 = 0.0f,
                                dy1 = 1.1f,
                                dx2 = 0.89f,
                                dy2 = 2.0f,
                                dx3 = 2.0f,
                                dy3 = 2.0f
                            )
                            horizontalLineToRelative(
                                dx = 14.0f
                            )
                            curveToRelative(
                                dx1 = 1.1f,
                                dy1 = 0.0f,
                                dx2 = 2.0f,
                                dy2 = -0.9f,
                                dx3 = 2.0f,
                                dy3 = -2.0f
                            )
                            verticalLineTo(
                                y = 5.0f
                            )
                            curveToRelative(
                                dx1 = 0.0f,
                                dy1 = -1.1f,
                                dx2 = -0.9f,
                                dy2 = -2.0f,
                                dx3 = -2.0f,
                                dy3 = -2.0f
                            )
                            // The last curve already ends at (19, 3), the subpath start.
                            close()
                        }.nodes,
                        pathFillType = PathFillType.NonZero,
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f,
                        fillAlpha = 1.0f,
                        strokeAlpha = 1.0f
                    )
                }
                // build() returns the vector and also stores it in exitIcon, so the path code runs
                // only while that field is still null.
                builder.build().also { exitIcon = it }
            },
            contentDescription = "Sair"
        )
    }

    /**
     * ContentScale.Crop keeps the drawable's aspect ratio while covering the whole area, and it
     * cuts off whatever overflows.
     */
    internal val aerialViewImage: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.condominio_aerea),
            contentDescription = "Vista a\u00e9rea do condom\u00ednio",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
